/*
 * Spawns a zero-size entity at the given point whose touch component covers the full screen on the
 * UI touch layer. Its listener returns false for touch down, drag and up, so it reports them as
 * not handled. It answers the back key by publishing a message that makes a new front-page screen
 * current.
 */
package com.prirevan.xscape.frontpage;

import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.TouchComponent;

public class ReturnToFrontpageBackkeyHandler implements Spawner {
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, 0, 0);
		entity.addComponent(TouchComponent.acquire(listener, TouchComponent.TouchScope.FULL_SCREEN, BaseInputSystem.TouchLayer.UI));
		entity.registerForCreation();
		return entity; 
	}
		
	private TouchListener listener = new TouchListener(){
		@Override
		public boolean touchDown(int x, int y, int pointer) {
			return false;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {
			return false;
		}

		@Override
		public boolean touchUp(int x, int y, int pointer) {
			return false;
		}

		@Override
		public boolean backKeyPressed(int keycode) {
			SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new FrontpageScreen()).publish();
			// Returning true reports the back key as handled.
			return true;
		}		
	};

	@Override
	public void dispose() {
	}
}
