/*
 * On load, splits the static currentScore into digits and sends them to its entity's line-text
 * renderer as rendering indices. currentScore is shared by every instance and is also read by
 * ButtonSubmit, so one value decides both what is shown and what is submitted.
 */
package com.prirevan.xscape.gameover;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgLineTextRendering;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.util.IntSeparator;

public class CurrentScoreScriptComponent extends Component {
	public static int currentScore;
	private int[] indexArray;
	
	@Override
	public void reset() {
		// Clears the shared static score, not a per-instance field, so every reader of
		// currentScore sees 0 afterwards.
		currentScore = 0;
	}

	@Override
	public void onLoad(Entity entity){
		super.onLoad(entity);
		updateScore(currentScore);
	}
	
	/**========================================================================
	 *                       COMPONENT SPAWNER
	 *========================================================================*/
	public static CurrentScoreScriptComponent acquire(int size){
		CurrentScoreScriptComponent component = EnginePool.acquire(CurrentScoreScriptComponent.class);
		component.indexArray = new int[size];
		return component;
	}
	
	/**========================================================================
	 *                       PRIVATE
	 *========================================================================*/
	private void updateScore(int score){
		int size = IntSeparator.getDigits(score, indexArray);
		EntityMsgLineTextRendering.newMsg(EntityMsgLineTextRendering.UPDATE_RENDERING_INDEX_ARRAY, indexArray, size).publish(entity);
	}
}
