package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;

/**
 * Dinosaur enemy. The normal animation name also keys its split fragment textures in
 * EnemySplitTextures.
 */
public class Dinosaur extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return "dinosaur";
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.DINOSAUR;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return "dinosaur-exp";
    }
}
