package com.prirevan.engine.core.screensystem;

import com.prirevan.engine.core.entitysystem.SystemMsgEntity;
import com.prirevan.engine.core.eventsystem.EventSystem;

public class BaseScreenSystem implements IScreenSystem, SystemMsgScreen.Handler {

	private boolean isUpdateNeeded;
	private IScreen oldScreen;
	private IScreen currentScreen;

	public BaseScreenSystem() {
		isUpdateNeeded = false;
		EventSystem.subscribe(SystemMsgScreen.class, this);
	}

	@Override
	public void onScreenChange(SystemMsgScreen header, IScreen screen) {

		switch (header) {
		case SET_CURRENT_SCREEN:
			// If two requests arrive before one update, the screen shown before them stays the one
			// to dispose, and the first new screen is dropped without ever getting onCreate.
			if (!isUpdateNeeded) {
				oldScreen = currentScreen;
			}
			currentScreen = screen;
			isUpdateNeeded = true;
			break;

		default:
			break;
		}

	}

	@Override
	public void update(float delta) {
		if (isUpdateNeeded) {

			if (oldScreen != null) {
				oldScreen.dispose();
				oldScreen = null;
			}

			// Published after the old screen is disposed and before the new one is created.
			SystemMsgEntity.newMsg(SystemMsgEntity.RECYCLE_ALL_ENTITY).publish();

			// A request carrying a null screen fails here.
			currentScreen.onCreate();

			isUpdateNeeded = false;
		}
	}

}
