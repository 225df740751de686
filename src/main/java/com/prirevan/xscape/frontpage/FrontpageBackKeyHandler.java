/*
 * Spawns a zero-size entity with a full-screen touch component on the UI layer, then registers it
 * for creation. The component's listener returns false for every touch, so touches go on to
 * whatever else listens, while the back key asks libGDX to exit and reports the key as handled.
 */
package com.prirevan.xscape.frontpage;

import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.TouchComponent;

/**
 * Spawns an invisible full-screen touch entity that lets touches through; the back key on the
 * front page leaves the game.
 */
public class FrontpageBackKeyHandler implements Spawner {

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		// Only x and y place the entity; scale and type go unused.
		Entity entity = Entity.acquire(x, y, 0, 0);
		entity.addComponent(TouchComponent.acquire(listener, TouchComponent.TouchScope.FULL_SCREEN, BaseInputSystem.TouchLayer.UI));
		entity.registerForCreation();
		return entity;
	}

	private TouchListener listener = new TouchListener() {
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
			Gdx.app.exit();
			// True stops the back key from going on to other listeners after the exit request.
			return true;
		}
	};

	@Override
	public void dispose() {
	}
}
