package com.prirevan.xscape.gameover;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class AngleScriptComponent extends Component {
		
	@Override
	public void reset() {}

	@Override
	public void onLoad(Entity entity){
		super.onLoad(entity);
		entity.playAnimation("man-angle", true, null);
		entity.updateVelocity(0, 20);
	}

	/**========================================================================
	 *                       COMPONENT SPAWNER
	 *========================================================================*/
	public static AngleScriptComponent acquire(){
		return EnginePool.acquire(AngleScriptComponent.class);
	}
}
