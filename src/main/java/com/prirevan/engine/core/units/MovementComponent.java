/*
 * Moves an entity at the velocities it holds. Each update adds velocity times deltaTime to the
 * entity's position and sends the rotation step to the entity as a rendering message. Velocities
 * change only through EntityMsgUpdateMovement messages or the acquire factories. On load it
 * publishes ADD_MOVEABLE to the physics system, and on unload it publishes REMOVE_MOVEABLE.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.physicssystem.Moveable;
import com.prirevan.engine.core.physicssystem.SystemMsgPhysics;
import com.prirevan.engine.core.utils.EnginePool;

public class MovementComponent extends Component implements Moveable, EntityMsgUpdateMovement.Handler{
	private float vx, vy;
	private float va;

	@Override
	public void reset() {
		vx = 0;
		vy = 0;
		va = 0;
	}
	
	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		SystemMsgPhysics.newMsg(SystemMsgPhysics.ADD_MOVEABLE, this).publish();
		entity.subscribe(EntityMsgUpdateMovement.class, this);
	}
	
	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgPhysics.newMsg(SystemMsgPhysics.REMOVE_MOVEABLE, this).publish();
	}

	@Override
	public void update(float deltaTime) {
		// With vx = 50 and deltaTime = 0.02, the entity moves 1 unit in x this step.
		entity.x += vx * deltaTime;
		entity.y += vy * deltaTime;
		// The message is skipped when va is zero, so an entity that isn't rotating publishes
		// nothing each frame.
		if (va != 0) {
			EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE_DELTA, va * deltaTime).publish(entity);
		}
	}

	@Override
	public void onUpdateVelocity(EntityMsgUpdateMovement msg, float vx,
			float vy) {
		switch (msg) {
		case UPDATE_VELOCITY:
			this.vx = vx;
			this.vy = vy;
			break;
		case UPDATE_VX:
			this.vx = vx;
			break;
		case UPDATE_VY:
			this.vy = vy;
			break;
		default:
			break;
		}
	}

	@Override
	public void onUpdateGravity(EntityMsgUpdateMovement msg, float g) {
		//No gravity in general Movement Components
	}

	@Override
	public void onUpdateVA(EntityMsgUpdateMovement msg, float va) {
		switch (msg) {
		case UPDATE_VA:
			this.va = va;
			break;
		case UPDATE_VELOCITY:
		default:
			break;
		}
	}
	
	/**
	 * Sets only vx and vy; va is not assigned here.
	 */
	public static MovementComponent acquire(float vx, float vy) {
		MovementComponent result = EnginePool.acquire(MovementComponent.class);
		result.vx = vx;
		result.vy = vy;
		return result;
	}
	
	public static MovementComponent acquire() {
		return acquire(0, 0);
	}
}
