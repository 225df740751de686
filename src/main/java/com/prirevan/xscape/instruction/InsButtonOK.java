/*
 * Spawns a pressable OK button that switches between a normal and a pressed texture and, on click,
 * publishes a message that sets the current screen. A static flag picks the target screen: when it
 * is set, the click opens the main screen and clears the flag; otherwise it opens the front page.
 */
package com.prirevan.xscape.instruction;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.main.MainScreen;

public class InsButtonOK implements Spawner{
	/**
	 * Shared by every button instance and stays set until a click consumes it.
	 */
	public static boolean isGoMainScreen = false;
	private static final TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_OK);
	private static final TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_OK_PRESS);

	/**
	 * One listener is shared by all spawned OK buttons, so they all read and clear the same flag.
	 */
	private static Button.ClickListener listener = new Button.ClickListener() {
	@Override
	public void onClick() {
	    if(isGoMainScreen) {
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN,
    			new MainScreen()).publish();
		// Cleared so that later clicks go to the front page unless the flag is set again.
		isGoMainScreen = false; 
	    }
	    else {
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN,
			new FrontpageScreen()).publish();
	    }
	    
	}
    };

    @Override
    public Entity spawn(float x, float y, float scale, int spawnContextKey) {
	// normal and pressed are the two textures the button switches between.
	return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
    }

    @Override
    public void dispose() {
	
    }

}
