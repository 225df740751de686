/*
 * Carries the actor on a dragon for DRAGON_DURATION seconds. Activation sets dragon speed with
 * zero vertical speed and the fly gravity scale. It also shifts the drawn sprite by the dragon
 * texture size, spawns a popup and starts the flight sound. A task on the shared libGDX Timer then
 * switches to STATE_2ND_JUMP. Deactivation restores standard gravity and sets running speed with
 * an upward jump. It then sends the actor's position to ActorVariable.dragon and resets the
 * offset.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.units.EntityMsgRendering;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgEntityAction;
import com.prirevan.xscape.ui.Popup;

public class StateRideDragon extends BaseState {
	private static final String LOG_TAG = "StateRideDragon";

	public StateRideDragon(StateHolder stateHolder) {
		super(stateHolder);
	}

	@Override
	public void active() {
		entity.playAnimation(Res.MAN_DRAGON, true, null);
		entity.phyModifyVelocity(ActorConfig.DRAGON_VELOCITY_X, 0);
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.FLY_GRAVITY_SCALE).publish(entity);
		// The static Timer.schedule uses the shared libGDX Timer instance, not a timer owned by
		// this state.
		Timer.schedule(callback, ActorConfig.DRAGON_DURATION);

		TextureRegion dragon = Assets.getTextureRegionList(Res.DRAGON).get(0);
		// For a 90 by 90 region the offset is (-45, -20), since 90 / 2 = 45 and 90 / 4.5 = 20.
		EntityMsgRendering.newMsg(EntityMsgRendering.SET_RENDERING_OFFSET, -dragon.getRegionWidth() / 2.0f, -dragon.getRegionHeight() / 4.5f).publish(entity);

		Popup.spawn(300, 300, Engine.PICTURE_SCALE, Popup.Num.P100, 1);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_FLY_WITH_DRAGON).publish();
	}

	private Timer.Task callback = new Timer.Task() {
		@Override
		public void run() {
			stateHolder.setState(StateName.STATE_2ND_JUMP);
		}
	};

	@Override
	public void deactive() {
		EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);
		entity.phyModifyVelocity(ActorConfig.RUNNING_VELOCITY_X, ActorConfig.JUMP_VELOCITY_Y);

		Message msg = GameMsgEntityAction.newMsg(GameMsgEntityAction.STANDARD_ACTION);
		// float1 and float2 carry the actor's x and y so the dragon entity gets the point where
		// the ride ended.
		msg.float1 = entity.x;
		msg.float2 = entity.y;
		msg.publish(ActorVariable.dragon);

		EntityMsgRendering.newMsg(EntityMsgRendering.RESET_RENDERING_OFFSET, 0f, 0f).publish(entity);
		SystemMsgAudio.newMsg(SystemMsgAudio.STOP_SOUND, Res.SND_FLY_WITH_DRAGON).publish();
	}

	@Override
	public boolean triggerAction(StateAction action) {
		return false;
	}
}
