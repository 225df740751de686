/*
 * Spawns a still button with one texture; clicking it publishes a share message to the Android
 * side and then a message to play the button-press sound. The texture and listener are static, so
 * every button this spawner creates shares them.
 */
package com.prirevan.xscape.frontpage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class Twitter implements Spawner{
	private static final TextureRegion normal = Assets.getTextureRegion(Res.TWITTER);
	private static Button.ClickListener listener = new Button.ClickListener(){
				@Override
				public void onClick() {
					SystemMsgAndroid.newMsg(SystemMsgAndroid.SHARE).publish();
					SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
				}
			};
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		// Passes null for the pressed texture together with the STILL style.
		return Button.spawn(x, y, scale, normal, null, listener, Button.Style.STILL);
	}
	
	@Override
	public void dispose() {}
}
