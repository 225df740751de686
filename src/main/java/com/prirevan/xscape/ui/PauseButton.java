/*
 * Spawns the pause toggle button. A single static flag holds the pause state across all spawns.
 * Each click flips it and publishes a PAUSE game-state message carrying the new value, and
 * spawning forces the state back to unpaused.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.app.ui.ButtonScriptComponent;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;

/**
 * Spawn a pause button
 * 
 */
public class PauseButton implements Spawner {

	private TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_CONTINUE);
	private TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_PAUSE);

	/**
	 * Holds the ButtonScriptComponent of the most recently spawned pause button, so other code can
	 * reach it through this static field.
	 */
	public static ButtonScriptComponent component;

	public static boolean isPause = false;

	private static Button.ClickListener listener = new Button.ClickListener() {
		@Override
		public void onClick() {
			// The flag is flipped before publishing, so the message carries the state being
			// entered: the first click after a spawn sends true.
			isPause = !isPause;
			SystemMsgGameState.newMsg(SystemMsgGameState.PAUSE, isPause).publish();
		}

	};
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		// A run starts unpaused, also when the last one was left while paused.
		isPause = false;
		SystemMsgGameState.newMsg(SystemMsgGameState.PAUSE, isPause).publish();
		Entity entity = Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.TWOSTATE);
		// The cast relies on Button.spawn having attached a ButtonScriptComponent to the entity.
		component = (ButtonScriptComponent) entity
				.searchComponent(ButtonScriptComponent.class);
		return entity;
	}

	@Override
	public void dispose() {

	}

}
