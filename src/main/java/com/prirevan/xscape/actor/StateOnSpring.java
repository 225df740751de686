/*
 * Launches the actor with spring velocity, then watches y each frame and switches to
 * STATE_2ND_JUMP on the first frame y falls below the previous frame's value.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.xscape.Res;

public class StateOnSpring extends BaseState {
	private static final String LOG_TAG = "StateOnSpring";
	private float y;
	
	public StateOnSpring(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void update(float delta) {
		// y only grows while rising, so it always holds the last frame's value and any drop ends
		// the spring.
		if (entity.y < y) {
			this.stateHolder.setState(StateName.STATE_2ND_JUMP);
		} else {
			y = entity.y;
		}
	}

	@Override
	public void reset() {
		y = 0;
	}

	@Override
	public void active() {
		entity.phyModifyVy(ActorConfig.SPRING_JUMP_VELOCITY_Y);
		entity.playAnimation(Res.MAN_RUN, true, null);
		
		y = entity.y;
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_SPRING).publish();
	}

	@Override
	public boolean triggerAction(StateAction action) {	
		return false;
	}
}
