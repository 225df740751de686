/*
 * Script that, when loaded onto a dart entity, passes the fixed VELOCITY of 10 to the entity's
 * phyModifyVx; instances come from the engine pool and reset has nothing to clear.
 */
package com.prirevan.xscape.items;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class DartScriptComponent extends Component {
	private static final int VELOCITY = 10;

	@Override
	public void reset() {
	}
	
	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		
		entity.phyModifyVx(VELOCITY);
	}
	
	public static DartScriptComponent acquire() {
		return EnginePool.acquire(DartScriptComponent.class);
	}

}
