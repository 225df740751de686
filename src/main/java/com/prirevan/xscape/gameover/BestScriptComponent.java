/*
 * On load, reads the stored best score from Settings and splits it into digits in indexArray. It
 * sends the array and the number of used entries to its entity's line-text renderer as rendering
 * indices. acquire must run before onLoad, because acquire allocates the buffer.
 */
package com.prirevan.xscape.gameover;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgLineTextRendering;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Settings;
import com.prirevan.xscape.util.IntSeparator;

public class BestScriptComponent extends Component {
	/**
	 * Digit index buffer; each acquire allocates it again, and reset does not touch it.
	 */
	private int[] indexArray;
	
	@Override
	public void reset() {}

	@Override
	public void onLoad(Entity entity){
		super.onLoad(entity);
		int best = Settings.getBestScore();
		updateScore(best);
	}
	
	/**========================================================================
	 *                       COMPONENT SPAWNER
	 *========================================================================*/
	public static BestScriptComponent acquire(int size){
		BestScriptComponent component = EnginePool.acquire(BestScriptComponent.class);
		component.indexArray = new int[size];
		return component;
	}
	
	/**========================================================================
	 *                       PRIVATE
	 *========================================================================*/
	private void updateScore(int score){
		// getDigits writes into the buffer and returns how many entries it wrote, and that count
		// travels with the array.
		int size = IntSeparator.getDigits(score, indexArray);
		EntityMsgLineTextRendering.newMsg(EntityMsgLineTextRendering.UPDATE_RENDERING_INDEX_ARRAY, indexArray, size).publish(entity);
	}
}
