/*
 * Moves a wind entity leftward and recycles it after it leaves the screen. onLoad records its
 * physics-space y, starts the looping animation and sets a horizontal velocity. A standard action
 * pushes it vertically. On each camera update, an entity fully past the left edge is teleported
 * far to the right and hidden, and a hidden entity is shown again once it comes left of the right
 * edge.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;
import com.prirevan.xscape.actor.ActorConfig;
import com.prirevan.xscape.messages.GameMsgEntityAction;

import java.util.Random;

public class WindScriptComponent extends Component implements
		GameMsgEntityAction.Handler, SystemMsgCameraUpdate.Handler {

	private static final float WIND_VELOCITY_X = -0.5f;

	private Random random;
	private float y;
	private boolean isVisible;

	public WindScriptComponent() {
		isVisible = true;
		random = new Random();
	}

	@Override
	public void reset() {
		isVisible = true;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		// Kept in physics units so that every teleport puts the entity back at its spawn height.
		this.y = UnitConv.pixel2phy(entity.y);
		entity.subscribe(GameMsgEntityAction.class, this);
		entity.playAnimation(Res.WIND, true, null);
		EventSystem.subscribe(SystemMsgCameraUpdate.class, this);

		entity.phyModifyVx(WIND_VELOCITY_X);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
	}

	public static WindScriptComponent acquire() {
		return EnginePool.acquire(WindScriptComponent.class);
	}

	@Override
	public void onStandardAction(GameMsgEntityAction header, Message msg) {
		switch (header) {
			case STANDARD_ACTION:
				entity.phyModifyVelocity(0f, ActorConfig.HIT_WIND_VELOCITY_Y);
				break;
		}
	}

	@Override
	public void onCameraUpdated(SystemMsgCameraUpdate header) {
		if (entity.x + entity.width < Engine.systemCameraRegion.left) {
			// The new x is the entity's right edge plus 10 to 15 screen widths, since nextInt(6)
			// gives 0 to 5; with an 800 pixel screen that is 8000 to 12000 pixels ahead.
			EntityMsgPhysics.newMsg(
					EntityMsgPhysics.SET_TRANSFORM,
					UnitConv.pixel2phy(entity.x + entity.width
							+ ScreenConfig.WIDTH * (random.nextInt(6) + 10)), y,
					0).publish(entity);
			// Clears any vertical speed left by a standard action and restores the leftward drift.
			entity.phyModifyVelocity(WIND_VELOCITY_X, 0);
			isVisible = false;
			entity.setVisibility(isVisible);
		} else if (entity.x < Engine.systemCameraRegion.right && !isVisible) {
			isVisible = true;
			entity.setVisibility(isVisible);
		}
	}

}
