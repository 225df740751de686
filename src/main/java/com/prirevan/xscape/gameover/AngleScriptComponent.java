/*
 * A pooled script component that, when loaded into its entity, starts the angle animation looping
 * and gives the entity a velocity of 0 horizontally and 20 vertically. It keeps no state, so reset
 * has nothing to clear.
 */
package com.prirevan.xscape.gameover;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

public class AngleScriptComponent extends Component {
		
	@Override
	public void reset() {}

	@Override
	public void onLoad(Entity entity){
		super.onLoad(entity);
		entity.playAnimation(Res.MAN_ANGLE, true, null);
		entity.updateVelocity(0, 20);
	}

	/**========================================================================
	 *                       COMPONENT SPAWNER
	 *========================================================================*/
	public static AngleScriptComponent acquire(){
		return EnginePool.acquire(AngleScriptComponent.class);
	}
}
