/*
 * On creation, selects the front-page builder set, spawns a UI camera centred on the screen at
 * scale 1 and publishes a message asking the audio system to play the menu music. Dispose does
 * nothing.
 */
package com.prirevan.xscape.frontpage;

import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;

public class FrontpageScreen implements IScreen {
	
	@Override
	public void onCreate() {
		Engine.spawn.selectBuilder(GameScreenConfig.FRONTPAGE, false);
		new UICamera().spawn(ScreenConfig.WIDTH/2, ScreenConfig.HEIGHT/2, 1f, 0);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_MUSIC, Res.SND_MENU).publish();		
	}
	
	@Override
	public void dispose() {}
}
