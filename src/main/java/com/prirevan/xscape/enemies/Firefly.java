package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;

/**
 * Firefly enemy. The normal animation name also keys its split fragment textures in
 * EnemySplitTextures.
 */
public class Firefly extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return "firefly";
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.FIREFLY;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return "firefly-exp";
    }
}
