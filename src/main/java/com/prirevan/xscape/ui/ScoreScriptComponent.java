/*
 * Keeps the running score and pushes it to the entity's line-text renderer. Camera updates pass
 * the camera's left edge to the score logic as distance, and bonus messages add points. Both
 * routes end in updateScore, which publishes only when the value changed. On game over the final
 * score goes to the game-over screen's static field and is saved as the best score if it is
 * higher.
 */
package com.prirevan.xscape.ui;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgLineTextRendering;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Settings;
import com.prirevan.xscape.gameover.CurrentScoreScriptComponent;
import com.prirevan.xscape.logic.ScoreLogic;
import com.prirevan.xscape.messages.GameMsgScore;
import com.prirevan.xscape.util.IntSeparator;

public class ScoreScriptComponent extends Component
		implements SystemMsgCameraUpdate.Handler, GameMsgScore.Handler, SystemMsgGameState.Handler {

	private int[] indexArray;
	/**
	 * Last published score; because it starts at 0, a score of 0 is not sent at first.
	 */
	private int old = 0;

	private ScoreLogic scoreLogic = new ScoreLogic();

	@Override
	public void reset() {
		scoreLogic.reset();
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
		EventSystem.subscribe(GameMsgScore.class, this);
		EventSystem.subscribe(SystemMsgGameState.class, this);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
		EventSystem.unsubscribe(GameMsgScore.class, this);
		EventSystem.unsubscribe(SystemMsgGameState.class, this);
	}

	public static ScoreScriptComponent acquire(int size) {
		ScoreScriptComponent scoreScriptComponent = EnginePool.acquire(ScoreScriptComponent.class);
		// Buffer for the digit indices; acquire must size it before any update reaches
		// updateScore.
		scoreScriptComponent.indexArray = new int[size];
		return scoreScriptComponent;
	}

	@Override
	public void onCameraUpdated(SystemMsgCameraUpdate header) {
		int score = scoreLogic.setDistance(Engine.systemCameraRegion.left);
		updateScore(score);
	}

	private void updateScore(int score){
		if (score != old) {
			old = score;
			// getDigits fills indexArray for the score and returns how many entries it used; that
			// count travels with the array, which keeps its acquired length.
			int indexSize = IntSeparator.getDigits(score, indexArray);
			EntityMsgLineTextRendering.newMsg(EntityMsgLineTextRendering.UPDATE_RENDERING_INDEX_ARRAY, indexArray, indexSize).publish(entity);
		}
	}

	@Override
	public void onAddBonus(GameMsgScore header, int score) {
		int finalScore = scoreLogic.addBonus(score);
		updateScore(finalScore);
	}

	@Override
	public void onPause(SystemMsgGameState msg, boolean isPause) {}

	@Override
	public void gameOver(SystemMsgGameState msg) {
		int current = scoreLogic.getScore();
		CurrentScoreScriptComponent.currentScore = current;
		int best = Settings.getBestScore();
		// Strictly greater: with current 120 and best 150, or both at 150, the stored best is left
		// as is.
		if (current > best) {
			Settings.setBestScore(current);
		}
	}
}
