/*
 * Handles the airborne state after a jump. A touch adds jump velocity and switches to STATE_ROLL,
 * and touching a platform switches to STATE_ON_PLATFORM.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;

public class StateJump extends BaseState {
    private static final String LOG_TAG = "StateJump";

    public StateJump(StateHolder stateHolder) {
        super(stateHolder);
    }

    @Override
    public boolean onTouch() {
        Log.debug(LOG_TAG, "OnTouch, Jump");
        entity.phyModifyVy(ActorConfig.JUMP_VELOCITY_Y);
        stateHolder.setState(StateName.STATE_ROLL);
        return true;
    }

    @Override
    public void active() {
        // The jump animation plays once and does not loop.
        entity.playAnimation(Res.MAN_JUMP, false, null);
    }

    @Override
    public boolean triggerAction(StateAction action) {
        boolean result = true;
        if (!super.triggerAction(action)) {
            switch (action) {
            case BEGIN_CONTACT_PLATFORM:
                stateHolder.setState(StateName.STATE_ON_PLATFORM);
                break;
            default:
                Log.error(LOG_TAG, "Logic error happend on action: " + action);
                result = false;
            }
        }
        return result;
    }
}
