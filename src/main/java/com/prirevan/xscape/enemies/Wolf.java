package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;

/**
 * Wolf enemy. The normal animation name also keys its split fragment textures in
 * EnemySplitTextures.
 */
public class Wolf extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return "wolf";
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.WOLF;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return "wolf-exp";
    }
}
