/*
 * Removes an entity once the camera has scrolled past it, using camera bounds that arrive through
 * camera-update events and a check run on every engine tick. onLoad subscribes to camera updates
 * and registers for ticks, and onUnload withdraws both. update does nothing until the first camera
 * update has filled in the bounds. Instances come from the engine pool through acquire, which sets
 * the spawn side, and reset restores the defaults.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.utils.EnginePool;

public class RecycleAndHideableScriptComponent extends Component implements SystemMsgCameraUpdate.Handler, IUpdatable {

	public enum Type {
		SPAWN_FROM_LEFT, SPAWN_FROM_RIGHT
	}

	/**
	 * Stays false until onCameraUpdated runs, because the bounds below start at 0.
	 */
	private boolean isCameraUpdated;

    private float cameraBottom;
	protected float cameraLeft;
	protected float cameraRight;
    private float cameraTop;
    private boolean isVisible;
	private Type type;

	public RecycleAndHideableScriptComponent() {
        this.type = Type.SPAWN_FROM_RIGHT;
        this.isVisible = true;
        this.isCameraUpdated = false;
	}

	@Override
	public void reset() {
        this.type = Type.SPAWN_FROM_RIGHT;
		this.cameraLeft = 0;
		this.cameraRight = 0;
        this.cameraTop = 0;
        this.cameraBottom = 0;
		this.isVisible = true;
		this.isCameraUpdated = false;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		EventSystem.subscribe(SystemMsgCameraUpdate.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
	}

	@Override
	public void update(float delta) {
		// Without this guard, cameraLeft would still be 0 on the first ticks. A SPAWN_FROM_RIGHT
		// entity with x + width below 0 would then be removed before any real camera bounds were
		// known.
		if (this.isCameraUpdated) {
			validate();
		}
	}

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        // Copies the shared camera region into fields, so that validate uses the bounds from the
        // most recent update.
        this.cameraLeft = Engine.systemCameraRegion.left;
        this.cameraRight = Engine.systemCameraRegion.right;
        this.cameraTop = Engine.systemCameraRegion.top;
        this.cameraBottom = Engine.systemCameraRegion.bottom;
        this.isCameraUpdated = true;
    }

	// Removes the entity once it has left the camera on the side opposite to
	// its spawn side, except in the world editor.
	protected void validate() {
		// && binds tighter than ||, so each spawn side is tested only against its own edge.
		// Example: a SPAWN_FROM_RIGHT entity with x = 10, width = 5 and cameraLeft = 20 gives 15 <
		// 20, so it is removed.
		if (this.type == Type.SPAWN_FROM_RIGHT
				&& this.entity.x + this.entity.width < this.cameraLeft
				|| this.type == Type.SPAWN_FROM_LEFT
				&& this.entity.x > this.cameraRight) {
			if (!Engine.isWorldEditor) {
				entity.registerForRemoval();
			}
		}
	}

	private void setVisibility(boolean isVisible) {
		this.isVisible = isVisible;
		this.entity.setVisibility(isVisible);
	}

	public static RecycleAndHideableScriptComponent acquire(Type type) {
		RecycleAndHideableScriptComponent c = EnginePool
				.acquire(RecycleAndHideableScriptComponent.class);

		// The no-argument acquire passes SPAWN_FROM_RIGHT, the same value the constructor and
		// reset use.
		c.type = type;
		return c;
	}

	public static RecycleAndHideableScriptComponent acquire() {
		return RecycleAndHideableScriptComponent.acquire(Type.SPAWN_FROM_RIGHT);
	}
}
