/*
 * Spawns crack entities on the platforms layer, each carrying a script that grows the crack into
 * view once triggered; the spawn type is not used.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Crack implements Spawner {

	/**
	 * Looked up once when the class is initialized and shared by every crack, which is why the
	 * script draws from its own copy.
	 */
	private static final TextureRegion region = Assets.getTextureRegion(Res.CRACK);
	private static final int renderingLayerId = RenderingLayers.PLATFORMS.getID();

	@Override
	public void dispose() {
	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		// Places the entity's y below the given y by the scaled region height, e.g. a 64 pixel
		// region at scale 0.5 sits at y - 32.
		Entity entity = Entity.acquire(x, y - region.getRegionHeight() * scale, region, scale);
		entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
		entity.addComponent(CrackScriptComponent.acquire(region));
		entity.registerForCreation();
		return entity;
	}
}
