/*
 * Drives the camera to follow the actor. Each tick it looks up the actor entity until one is
 * found. It then sets its own entity 200 units ahead of the actor and at the actor's vertical
 * middle, clamped so the view stays between LOWER_BOUND and HIGHER_BOUND, and publishes a camera
 * update. Zoom requests are forwarded to its entity, and a STOP_CAMERA trigger freezes the camera
 * at half the screen height. Instances come from EnginePool, and reset readies them for reuse.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraControl;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgCamera;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgTrigger;

public class GameCameraScriptComponent extends Component implements IUpdatable,
		SystemMsgCameraControl.Handler, GameMsgTrigger.Handler {

	// vertical limits the camera view is kept within
	public static float LOWER_BOUND;
	/**
	 * Both bounds are static, shared by every instance, and start at 0 until assigned.
	 */
	public static float HIGHER_BOUND;
	
	private Entity actor;
	private boolean isUpdatingCamera = true;

	/**
	 * Computed once per instance from the integer screen height, so an odd height truncates: 481
	 * gives 240. reset does not recompute it.
	 */
	private float halfHeight = Gdx.graphics.getHeight() / 2;
	
	@Override
	public void reset() {
		// Clearing actor makes the next use look the actor up again.
		actor = null;
		isUpdatingCamera = true;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		// onUnload undoes this tick registration; without it, update never runs.
		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();

		EventSystem.subscribe(SystemMsgCameraControl.class, this);
		EventSystem.subscribe(GameMsgTrigger.class, this);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this)
				.publish();
		EventSystem.unsubscribe(SystemMsgCameraControl.class, this);
		EventSystem.unsubscribe(GameMsgTrigger.class, this);
	}

	public static GameCameraScriptComponent acquire() {
		return EnginePool.acquire(GameCameraScriptComponent.class);
	}

	@Override
	public void update(float deltaTime) {
		if (actor == null) {
			// While no actor is found, actor stays null and the camera does not move.
			actor = Engine.entity.getEntity(GameEntityName.ACTOR, -1);
		} else {
			if (isUpdatingCamera) {
				// For example, an actor at x 100 puts the camera at 300.
				entity.x = actor.x + 200;
				float y = actor.y;
				// Aims at the actor's middle: y 50 with height 40 gives 70.
				y = y + actor.height / 2;
				
				// Keeps the view between the bounds. For example, with halfHeight 240 and
				// LOWER_BOUND 0, a target of 100 becomes 240. If the bounds are closer together
				// than the screen height, the lower bound wins.
				if (y - halfHeight < LOWER_BOUND) {
					y = LOWER_BOUND + halfHeight;
				} else if (y + halfHeight > HIGHER_BOUND) {
					y = HIGHER_BOUND - halfHeight;
				}
				
				entity.y = y;
				EntityMsgCamera.newMsg(EntityMsgCamera.UPDATE_CAMERA).publish(
						entity);
			}
		}
	}

	@Override
	public void onZoomCamera(SystemMsgCameraControl msg, float percentage) {
		EntityMsgCamera.newMsg(EntityMsgCamera.ZOOM_CAMERA, percentage)
				.publish(entity);
	}

	@Override
	public void onTrigger(GameMsgTrigger msg) {
		switch (msg) {
		case STOP_CAMERA:
			isUpdatingCamera = false;
			// Following stops, and the camera is placed once without the bounds clamp.
			entity.y = ScreenConfig.HEIGHT / 2;
			EntityMsgCamera.newMsg(EntityMsgCamera.UPDATE_CAMERA).publish(
					entity);
			break;

		default:
			break;
		}
	}

}
