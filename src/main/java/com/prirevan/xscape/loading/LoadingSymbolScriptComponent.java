/*
 * Makes its entity blink: on load a libGDX Timer runs a task after one second and every second
 * after that, flipping visibility, and unload clears the timer.
 */
package com.prirevan.xscape.loading;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;

public class LoadingSymbolScriptComponent extends Component {

	private Timer timer = new Timer();
	private Timer.Task task = new Timer.Task() {
		// Starts false, so the first run hides the entity and the second shows it again: hidden at
		// 1 s, shown at 2 s, hidden at 3 s.
		private boolean isVisible = false;

		@Override
		public void run() {
			entity.setVisibility(isVisible);
			isVisible = !isVisible;// toggle visibility
		}
	};

	@Override
	public void reset() {
	}

	public LoadingSymbolScriptComponent() {

	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		timer.scheduleTask(task, 1, 1);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		// Clearing drops the scheduled task so it no longer touches the entity after unload.
		timer.clear();
	}

}
