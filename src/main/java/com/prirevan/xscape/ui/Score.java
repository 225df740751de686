/*
 * Spawns the score counter on the UI layer: a left-aligned line of text drawn from the number
 * atlas regions, whose digits a score script component drives.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.LineTextRenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Score implements Spawner {

	/**
	 * Loaded on first use of the class, so the number assets must already be available then; its
	 * size also sets the script's digit buffer length.
	 */
	private static final Array<TextureAtlas.AtlasRegion> regions = Assets.getTextureRegionList(Res.NUMBER);

	private static final int renderingLayerId = RenderingLayers.UI.getID();

	@Override
	public void dispose() {}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, regions.get(0), scale);
		entity.addComponent(LineTextRenderComponent.acquire(regions, renderingLayerId, LineTextRenderComponent.Alignment.LEFT));
		entity.addComponent(ScoreScriptComponent.acquire(regions.size));
		entity.registerForCreation();

		return entity;
	}
}
