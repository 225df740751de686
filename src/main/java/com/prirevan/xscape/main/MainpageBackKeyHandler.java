/*
 * Spawns an invisible entity at the given position whose full-screen touch component sits on the
 * UI layer and reacts only to the back key, by publishing a request for the exit dialog.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.TouchComponent;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class MainpageBackKeyHandler implements Spawner {
	/**
	 * One listener instance is shared by every entity this spawner creates. Its touch callbacks
	 * all return false, so only the back key does anything here.
	 */
	private TouchListener listener = new TouchListener() {
		@Override
		public boolean touchUp(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean backKeyPressed(int keyCode) {
			SystemMsgAndroid.newMsg(SystemMsgAndroid.POP_EXIT_DIALOG).publish();
			// Returning true reports the back key as handled once the message is published.
			return true;
		}
	};
	
	@Override
	public void dispose() {
		
	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity e = Entity.acquire(x, y, 0, 0);
		// The entity is acquired with zero width and height. FULL_SCREEN scope lets it receive
		// input without any size of its own.
		e.addComponent(TouchComponent.acquire(listener, TouchComponent.TouchScope.FULL_SCREEN, BaseInputSystem.TouchLayer.UI));
		// Must run before returning so the entity is queued for creation. A caller only gets the
		// reference back.
		e.registerForCreation();
		return e;
	}

}
