/*
 * On creation, publishes a start-ad message, selects the game-over builder set and spawns a UI
 * camera at the centre of the screen at scale 1. Dispose does nothing.
 */
package com.prirevan.xscape.gameover;

import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.ScreenConfig;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class GameOverScreen implements IScreen {

	@Override
	public void dispose() {}

	@Override
	public void onCreate() {
		SystemMsgAndroid.newMsg(SystemMsgAndroid.START_AD).publish();
		Engine.spawn.selectBuilder(GameScreenConfig.GAMEOVER, false);
		new UICamera().spawn(ScreenConfig.WIDTH/2, ScreenConfig.HEIGHT/2, 1f, 0);
	}

}
