/*
 * Spawns the sound toggle button, pairing a still-style button with a script component that owns
 * its click listener and texture.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;

public class SoundButton implements Spawner {

	/**
	 * Only the spawn texture; the script's onLoad replaces it with the region that matches the
	 * saved settings.
	 */
	static final TextureRegion region = Assets.getTextureRegion(Res.BUTTON_SOUND_OFF);
	@Override
	public Entity spawn(float x, float y, float scale, int type) {

		final SoundButtonScriptComponent scriptComponent = SoundButtonScriptComponent.acquire();

		Entity entity = Button.spawn(x, y, scale, region, null, scriptComponent.listener, Button.Style.STILL);

		entity.addComponent(scriptComponent);

		return entity;
	}

	@Override
	public void dispose() {

	}
}
