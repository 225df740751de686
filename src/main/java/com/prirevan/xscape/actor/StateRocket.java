/*
 * Flies the actor for ROCKET_DURATION seconds. It sets the rocket animation, fly gravity scale and
 * rocket velocity, then schedules a task on the shared libGDX Timer that switches to STATE_JUMP.
 * Deactivation restores standard gravity and running speed with an upward jump velocity.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.xscape.Res;

public class StateRocket extends BaseState {
	private static final String LOG_TAG = "StateRocket";

	public StateRocket(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void active() {
		entity.playAnimation(Res.MAN_ROCKET, true, null);
		Timer.schedule(callback, ActorConfig.ROCKET_DURATION);
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.FLY_GRAVITY_SCALE).publish(entity);
		entity.phyModifyVelocity(ActorConfig.ROCKET_VELOCITY_X, ActorConfig.ROCKET_VELOCITY_Y);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_ROCKET).publish();
	}

	private Timer.Task callback = new Timer.Task() {
		@Override
		public void run() {
			stateHolder.setState(StateName.STATE_JUMP);
		}
	};

	@Override
	public void deactive() {
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);
		entity.phyModifyVelocity(ActorConfig.RUNNING_VELOCITY_X, ActorConfig.JUMP_VELOCITY_Y);
	}

	@Override
	public boolean triggerAction(StateAction action) {
		// Returns false for every action without asking the base class, so contacts during the
		// flight trigger no transition here.
		return false;
	}
}
