/*
 * Fades a popup out and reports its score. On load it publishes the score as an ADD_BONUS message
 * and schedules a task on libGDX's shared Timer. The task lowers the render component's alpha each
 * run, and once alpha drops below zero it cancels itself and removes the entity.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgScore;

public class PopupScriptComponent extends Component {

	private float duration;
	private int score;
	
	private RenderComponent renderComponent;
	
	private Timer.Task task = new Timer.Task() {

		@Override
		public void run() {
			
			// Score popups fade by 0.03 per step and zero-score ones, such as combo popups, by
			// 0.02. From an alpha of 1 that is about 34 steps versus 51.
			if(score != 0)
				renderComponent.alpha -= 0.03f;
			else renderComponent.alpha -= 0.02f;
			if (renderComponent.alpha < 0) {
				this.cancel();
				entity.registerForRemoval();
			}
		}
	};

	@Override
	public void reset() {
		// The render component is left as is, because acquire always replaces it.
		this.duration = 0;
		this.score = 0;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		
		// One fade step a frame, until the task cancels itself.
		Timer.schedule(task, 0, 1 / 60f);
		// Published even for a score of 0, which adds nothing.
		GameMsgScore.newMsg(GameMsgScore.ADD_BONUS, score).publish();
		
	}

	public static PopupScriptComponent acquire(float duration, int score, RenderComponent renderComponent) {
		PopupScriptComponent scriptComponent = EnginePool
				.acquire(PopupScriptComponent.class);
		scriptComponent.duration = duration;
		scriptComponent.score = score;
		scriptComponent.renderComponent = renderComponent;
		return scriptComponent;
	}

}
