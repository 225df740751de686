/*
 * Spawns the dart-throw button. Clicking it publishes a THROW_DART trigger message, and the
 * spawner passes its normal and pressed images to the shared Button helper.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgTrigger;

public class DartButton implements Spawner {

	private static final TextureRegion normal = Assets
			.getTextureRegion(Res.BUTTON_DART);
	private static final TextureRegion pressed = Assets
			.getTextureRegion(Res.BUTTON_DART_PRESS);

	/**
	 * One listener object serves every button this spawner creates.
	 */
	private Button.ClickListener clickListener = new Button.ClickListener() {
		@Override
		public void onClick() {
			GameMsgTrigger.newMsg(GameMsgTrigger.THROW_DART).publish();
		}

	};

	@Override
	public void dispose() {

	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {

		// The type argument is ignored. Button.spawn builds and returns the entity.
		return Button.spawn(x, y, scale, normal, pressed, clickListener, Button.Style.PRESSABLE);
	}

}
