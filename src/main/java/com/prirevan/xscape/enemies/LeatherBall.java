/*
 * Supplies the leather ball's idle and explosion animation keys and its entity name, which
 * SimpleEnemy reads in its constructor and uses on every spawn of this enemy.
 */
package com.prirevan.xscape.enemies;

import com.prirevan.engine.core.units.EntityName;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.Res;

public class LeatherBall  extends SimpleEnemy
{
    @Override
    protected String getNormalAnimation()
    {
        return Res.LEATHERBALL;
    }

    @Override
    protected EntityName getName()
    {
        return GameEntityName.LEATHERBALL;
    }

    @Override
    protected String getExplosionAnimation()
    {
        return Res.LEATHERBALL_EXP;
    }
}
