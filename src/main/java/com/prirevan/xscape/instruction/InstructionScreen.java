/*
 * Sets up the instruction screen on create: it selects the instruction builder set from the game
 * screen config, then spawns a UI camera at the centre of the configured screen size at scale 1.
 */
package com.prirevan.xscape.instruction;

import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.ScreenConfig;

public class InstructionScreen implements IScreen {
	@Override
	public void onCreate() {
	    // The builders are selected before the camera is spawned.
	    Engine.spawn.selectBuilder(GameScreenConfig.INSTRUCTION, false);
		
	    {
	      //UiCamera
	      new UICamera().spawn(ScreenConfig.WIDTH / 2, ScreenConfig.HEIGHT / 2, 1, 0);
	    }
	}

	/**
	 * Nothing is held by the screen, so there is nothing to release.
	 */
	@Override
	public void dispose() {
	}

}
