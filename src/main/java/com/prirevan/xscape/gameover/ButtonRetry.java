/*
 * Spawns a pressable button with normal and pressed textures; clicking it publishes a
 * screen-change message that makes a new MainScreen current. The textures and listener are static
 * and shared by every button spawned.
 */
package com.prirevan.xscape.gameover;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.main.MainScreen;

public class ButtonRetry implements Spawner {
	private final static TextureRegion normal  = Assets.getTextureRegion(Res.BUTTON_RETRY);
	private final static TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_RETRY_PRESS);
	private static final Button.ClickListener clickListener = new Button.ClickListener(){
		@Override
		public void onClick() {
			// A fresh MainScreen instance is created on each click.
			SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new MainScreen()).publish();
		}};

	@Override
	public void dispose() {}
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		return Button.spawn(x, y, scale, normal, pressed, clickListener, Button.Style.PRESSABLE);
	}
}
