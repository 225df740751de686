/*
 * Keys for the actor states. StateHolder registers exactly one state per constant.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.app.state.IStateName;

public enum StateName implements IStateName {
    STATE_ON_PLATFORM,
    STATE_JUMP,
    STATE_ROLL,
    STATE_2ND_JUMP,
    STATE_FLY,
    STATE_RIDE_DRAGON,
    STATE_DROP_WATER,
    STATE_ON_SPRING,
    STATE_HIT_ROCKET,
    STATE_WIND;
}
