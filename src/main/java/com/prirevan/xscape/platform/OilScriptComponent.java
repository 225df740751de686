/*
 * Ticking component that pins its entity to another entity on every update, at actor.x + offset
 * and actor.y. acquire sets the actor and offset, and reset clears them when the component goes
 * back to the pool.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

public class OilScriptComponent extends Component implements
		IUpdatable {
	
	private Entity actor;	
	private float offset;
	
	public OilScriptComponent() {
		super();
	}

	@Override
	public void reset() {
		actor = null;
		offset = 0f;
	}
	
	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		
		entity.playAnimation(Res.OIL, true, null);
		
		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish(); 
	}
	
	
	@Override
	public void onUnload() {
		super.onUnload();
		
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish(); 
	}

	public static OilScriptComponent acquire(Entity actor, float offset) {
		OilScriptComponent c = EnginePool.acquire(OilScriptComponent.class);
		c.actor = actor;
		c.offset = offset;		
		return c;
	}

	@Override
	public void update(float delta) {
		// actor must be non-null while ticks are registered; with Oil's offset of 45, an actor at
		// (100, 50) puts the oil at (145, 50).
		entity.updateNewPosition(actor.x + offset, actor.y);
	}

}
