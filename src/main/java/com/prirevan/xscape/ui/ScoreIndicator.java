/*
 * Spawns a static score label: one UI-layer entity that draws the score texture and carries no
 * script, so it does not change after creation.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class ScoreIndicator implements Spawner {


	/**
	 * Resolved once, on first use of the class, and shared by every spawned indicator.
	 */
	private static final TextureRegion region = Assets.getTextureRegion(Res.SCORE);

	private static final int renderingLayerId = RenderingLayers.UI.getID();

	@Override
	public void dispose() {}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, region, scale);
		entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
		entity.registerForCreation();

		return entity;
	}
}
