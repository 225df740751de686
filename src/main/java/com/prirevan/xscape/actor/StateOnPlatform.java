/*
 * Keeps the actor on a platform and moves it back into the air. Activation lifts the drawn sprite
 * by half the platform offset and starts the run animation. On an oil platform it plays the slip
 * animation instead, spawns oil and sets the oil speed, and deactivation undoes all of this. A
 * touch applies jump velocity and sets isJumpOrdering, which END_CONTACT_PLATFORM clears on its
 * switch to STATE_JUMP. Shared actor flags in ActorVariable are read and cleared here.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgRendering;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgTrigger;
import com.prirevan.xscape.platform.Oil;
import com.prirevan.xscape.platform.Platform;

public class StateOnPlatform extends BaseState {
	private static final String LOG_TAG = "StateOnPlatform";
	private final Oil oilSpawner = new Oil();
	private Entity oil;
	/**
	 * Set by the first touch and cleared when platform contact ends, so a second touch that finds
	 * it still set means contact never ended.
	 */
	private boolean isJumpOrdering = false;
	
	public StateOnPlatform(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void update(float delta) {
		// Clearing the flag makes the break trigger and crack sound fire once per running
		// platform, on the first frame x exceeds 600.
		if (ActorVariable.isOnRunningPlatform && entity.x > 600) {
			GameMsgTrigger.newMsg(GameMsgTrigger.BREAK_ROCK).publish();
			SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BIG_CRACK).publish();
			ActorVariable.isOnRunningPlatform = false;
		}
	}

	@Override
	public void reset() {
		oil = null;
		isJumpOrdering = false;
	}

	@Override
	public boolean onTouch() {
		Log.debug(LOG_TAG, "OnTouch, Jump");
		entity.phyModifyVy(ActorConfig.JUMP_VELOCITY_Y);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_JUMP_1).publish();
		
		// Contact did not end after the last jump, so the stale touchingPlatform is dropped and
		// the flag is reset instead of kept.
		if (isJumpOrdering) {
			Log.error(LOG_TAG, "Previous jump order hasn't been satisfied, clear touching platforms");
			ActorVariable.touchingPlatform = null;
			isJumpOrdering = false;
		} else {
			isJumpOrdering = true;
		}
		
		return true;
	}


	@Override
	public void active() {
		// Offset the rendering position of the entity
		EntityMsgRendering.newMsg(EntityMsgRendering.SET_RENDERING_OFFSET, 0f, Platform.PLATFORM_OFFSET_PX / 2.0f).publish(entity);
		
		if (ActorVariable.isOnOilPlatform) {
			entity.playAnimation(Res.MAN_SLIP, false, null);
			// Kept so deactive knows oil was spawned, removes it and puts back running speed.
			oil = oilSpawner.spawn(0, 0, Engine.PICTURE_SCALE, entity);
			entity.phyModifyVx(ActorConfig.OIL_VELOCITY_X);
		} else {
			entity.playAnimation(Res.MAN_RUN, true, null);
		}
		
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_HERO_FEET).publish();
	}

	@Override
	public void deactive() {
		// Restore the rendering position of the entity
		EntityMsgRendering.newMsg(EntityMsgRendering.SET_RENDERING_OFFSET, 0f, 0f).publish(entity);
		
		// Non-null only when this activation began on an oil platform.
		if (oil != null) {
			entity.phyModifyVx(ActorConfig.RUNNING_VELOCITY_X);
			oil.registerForRemoval();
			oil = null;
		}
		
		SystemMsgAudio.newMsg(SystemMsgAudio.STOP_SOUND, Res.SND_HERO_FEET).publish();
	}

	@Override
	public boolean triggerAction(StateAction action) {
		if (super.triggerAction(action))
			return true;
		
		switch (action) {
			case END_CONTACT_PLATFORM:
				this.stateHolder.setState(StateName.STATE_JUMP);
				// Cleared so a touch on the next platform starts a fresh jump order.
				isJumpOrdering = false;
				break;

			default:
				Log.error(LOG_TAG, "Logic error happend on action: " + action);
				return false;
		}
		
		return true;
	}
}
