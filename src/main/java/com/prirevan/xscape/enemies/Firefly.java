/*
 * Supplies the firefly's idle and explosion animation keys and its entity name, which SimpleEnemy
 * reads in its constructor and uses on every spawn.
 */
package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.Res;

public class Firefly extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return Res.FIREFLY;
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.FIREFLY;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return Res.FIREFLY_EXP;
    }
}
