/*
 * Sets up the loading screen on creation. The builder list from LoadingConfig is stored under
 * GameScreenConfig.LOADING and then selected. A UI camera is spawned at the screen center, and
 * menu music is requested by publishing an audio message. dispose has nothing to release.
 */
package com.prirevan.xscape.loading;

import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;

import java.util.List;

public class LoadingScreen implements IScreen {

	public LoadingScreen() {

	}

	@Override
	public void onCreate() {
		List<EntityBuilder> entities = LoadingConfig.createScreen();
		Engine.spawn.putBuilder(GameScreenConfig.LOADING, entities);
		Engine.spawn.selectBuilder(GameScreenConfig.LOADING, false);

		new UICamera().spawn(ScreenConfig.WIDTH / 2, ScreenConfig.HEIGHT / 2, 1f, 0);

		SystemMsgAudio
				.newMsg(SystemMsgAudio.PLAY_MUSIC, Res.SND_MENU)
				.publish();
	}

	@Override
	public void dispose() {
	}
}
