/*
 * Spawns the current-score display, sized from the first region of the number list. It gets a
 * left-aligned line-text renderer over those regions on the UI layer and a script that writes out
 * the static currentScore.
 */
package com.prirevan.xscape.gameover;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.LineTextRenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class CurrentScore implements Spawner{
	private static final Array<TextureAtlas.AtlasRegion> regions = Assets.getTextureRegionList(Res.NUMBER);
	private static final int renderingLayerId = RenderingLayers.UI.getID();
	
	@Override
	public void dispose() {}
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, regions.get(0), scale);
		entity.addComponent(LineTextRenderComponent.acquire(regions, renderingLayerId, LineTextRenderComponent.Alignment.LEFT));
		// The script's digit index buffer gets one slot for each region in the list.
		entity.addComponent(CurrentScoreScriptComponent.acquire(regions.size));
		entity.registerForCreation();
		return entity;
	}
}
