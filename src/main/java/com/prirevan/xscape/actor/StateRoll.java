/*
 * Spins the actor one full turn while in the air. update adds VA * delta to angle every frame and
 * sends it as the render angle. A task on this state's own Timer switches to STATE_2ND_JUMP after
 * ROTATION_DURATION, and platform contact can end the roll early by switching to
 * STATE_ON_PLATFORM.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.EntityMsgRendering;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

public class StateRoll extends BaseState {
	private static final String LOG_TAG = "StateRoll";
	private static final float ROTATION_DURATION = 0.35f;
	/**
	 * -360 / 0.35 is about -1028.6 degrees per second, so angle reaches -360 after
	 * ROTATION_DURATION.
	 */
	private static final float VA = -360 / ROTATION_DURATION;
	/**
	 * A private Timer lets clear() cancel only this state's task, leaving tasks on the shared
	 * instance alone.
	 */
	private Timer timer = new Timer();
	private float angle;
	private boolean isClearTimerNeeded = true;

	public StateRoll(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void reset() {
		angle = 0;
		// A run ended mid-roll must not reach the next run through the callback.
		timer.clear();
	}

	@Override
	public void active() {
		entity.playAnimation(Res.MAN_ROLL, false, null);
		timer.scheduleTask(callback, ROTATION_DURATION);
		isClearTimerNeeded = true;
		AchievementManager.addAchievement(Ach.ROLL);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_JUMP_2).publish();
	}

	@Override
	public void deactive() {
		// The callback sets the flag to false before its transition, so the timer is cleared only
		// when another transition cuts the roll short.
		if (isClearTimerNeeded)
			timer.clear();

		EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE, 0).publish(entity);
	}

	@Override
	public void update(float delta) {
		// At 60 frames per second delta is about 0.0167, so each frame turns the sprite by about
		// -17.1 degrees.
		angle += VA * delta;
		EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE, angle).publish(entity);
	}

	private final Timer.Task callback = new Timer.Task() {
		@Override
		public void run() {
			isClearTimerNeeded = false;
			stateHolder.setState(StateName.STATE_2ND_JUMP);
		}
	};

	@Override
	public boolean triggerAction(StateAction action) {
		if (super.triggerAction(action))
			return true;

		switch (action) {
			case BEGIN_CONTACT_PLATFORM:
				stateHolder.setState(StateName.STATE_ON_PLATFORM);
				break;

			default:
				Log.error(LOG_TAG, "Logic error happend on action: " + action);
				return false;
		}

		return true;
	}
}
