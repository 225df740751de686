package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;

/**
 * Leather ball enemy. The normal animation name also keys its split fragment textures in
 * EnemySplitTextures.
 */
public class LeatherBall  extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return "leatherball";
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.LEATHERBALL;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return "leatherball-exp";
    }
}
