/*
 * Ticking component that moves its entity between two heights. It starts upward on load, and each
 * update reverses direction once entity.y passes endY while going up or startY while going down.
 * isUpWard records the current direction, so each crossing triggers only one phyModifyVy call.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

public class MovingPlatformScriptComponent extends Component implements
		IUpdatable {

	private static final float VERTICAL_VELOCITY = 0.80f;
	/**
	 * Added to startY to give endY; a startY of 100 gives an endY of 300.
	 */
	private static final float VERTICAL_RANGE = 200;

	private float startY;
	private float endY;
	private boolean isUpWard = false;

	@Override
	public void reset() {
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		entity.playAnimation(Res.MOVING_PLATFORM, true, null);

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();

		// Needs entity, so it runs after super.onLoad; movement always begins upward.
		goingUp();
	}

	@Override
	public void onUnload() {
		super.onUnload();
		// Pairs with the REGISTER_TICK published in onLoad.
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this)
				.publish();
	}

	public static MovingPlatformScriptComponent acquire(float startY) {
		MovingPlatformScriptComponent c = EnginePool
				.acquire(MovingPlatformScriptComponent.class);
		c.startY = startY;
		c.endY = startY + VERTICAL_RANGE;
		return c;
	}

	private void goingUp() {
		isUpWard = true;
		entity.phyModifyVy(VERTICAL_VELOCITY);
	}

	private void goingDown() {
		isUpWard = false;
		entity.phyModifyVy(-VERTICAL_VELOCITY);
	}

	@Override
	public void update(float delta) {
		// Strict comparisons mean the turn happens only after the bound is passed; going up from
		// 100 with endY 300, the first update that sees y above 300 switches the velocity to
		// -0.80.
		if (isUpWard && entity.y > endY) {
			goingDown();
		} else if (!isUpWard && entity.y < startY) {
			goingUp();
		}
	}
}
