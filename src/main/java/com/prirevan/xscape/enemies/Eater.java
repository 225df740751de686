/*
 * Supplies the eater's idle and explosion animation keys and its entity name, which SimpleEnemy
 * reads in its constructor and uses on every spawn.
 */
package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.Res;

public class Eater extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return Res.EATER;
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.EATER;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return Res.EATER_EXP;
    }
}
