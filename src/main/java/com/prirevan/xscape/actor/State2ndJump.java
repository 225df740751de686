/*
 * Second-jump state: it plays the second-jump animation once when activated, switches to flying on
 * touch when ActorVariable allows it, and goes to the platform state on landing.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;

public class State2ndJump extends BaseState {
	private static final String LOG_TAG = "State2ndJump";

	public State2ndJump(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public boolean onTouch() {
		if (ActorVariable.isFlyAllowed) {
			stateHolder.setState(StateName.STATE_FLY);
			return true;
		}

		return false;
	}

	@Override
	public void active() {
		entity.playAnimation(Res.MAN_2ND_JUMP, false, null);
	}

	@Override
	public boolean triggerAction(StateAction action) {
		boolean isHandled = true;

		if (!super.triggerAction(action)) {
			switch (action) {
			case BEGIN_CONTACT_PLATFORM:
				stateHolder.setState(StateName.STATE_ON_PLATFORM);
				break;
			// Actions not expected in this state are logged and reported as unhandled.
			default:
				Log.error(LOG_TAG, "Logic error happend on action: " + action);
				isHandled = false;
				break;
			}
		}

		return isHandled;
	}
}
