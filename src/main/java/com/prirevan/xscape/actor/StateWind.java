/*
 * Throws the actor upward from a wind entity. Activation records the achievement, posts nextBlow
 * with no delay on the shared libGDX Timer and plays the wind sound. blowUp centres the actor on
 * ActorVariable.wind and starts the rotation animation. It then applies HIT_WIND_VELOCITY_Y with
 * no horizontal speed under fly gravity and schedules a switch to STATE_2ND_JUMP after
 * WIND_DURATION. Deactivation restores standard gravity and running speed.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

public class StateWind extends BaseState {
	private static final String LOG_TAG = "StateWind";

	public StateWind(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void reset() {
	}

	@Override
	public void active() {
		AchievementManager.addAchievement(Ach.WIND);
		Timer.post(nextBlow);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_WIND).publish();
	}

	private Timer.Task callback = new Timer.Task() {
		@Override
		public void run() {
			stateHolder.setState(StateName.STATE_2ND_JUMP);
		}
	};

	private Timer.Task nextBlow = new Timer.Task() {
		@Override
		public void run() {
			blowUp();
		}
	};

	private void blowUp() {
		// Centres the actor on the wind: with wind x 100, wind width 80 and entity width 40, x is
		// 100 + 40 - 20 = 120.
		float x = ActorVariable.wind.x + ActorVariable.wind.width / 2.0f - entity.width / 2.0f;
		float y = ActorVariable.wind.y + ActorVariable.wind.height / 2.0f - entity.height / 2.0f;
		// SET_TRANSFORM takes physics units, so the pixel centre is converted with pixel2phy.
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM, UnitConv.pixel2phy(x), UnitConv.pixel2phy(y), 0f).publish(entity);
		entity.playAnimation(Res.MAN_ROTATION, true, null);
		entity.phyModifyVelocity(0, ActorConfig.HIT_WIND_VELOCITY_Y);
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.FLY_GRAVITY_SCALE).publish(entity);
		Timer.schedule(callback, ActorConfig.WIND_DURATION);
	}

	@Override
	public void deactive() {
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);
		entity.phyModifyVx(ActorConfig.RUNNING_VELOCITY_X);
	}

	@Override
	public boolean triggerAction(StateAction action) {
		return false;
	}
}
