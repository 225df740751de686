/*
 * Spawns the countdown entity shown before a run. It starts with one image from the number list on
 * the UI layer and attaches a CountDownGoScriptComponent, which later swaps the image, plays the
 * count sounds and removes the entity.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

/**
 * A spawner that spawns a countdown entity driven by a countdown go script component.
 */

public class CountDownGo implements Spawner {

	/**
	 * Entry 3 of the NUMBER list, the same list the script indexes by its remaining count.
	 */
	private static TextureRegion region = Assets.getTextureRegionList(Res.NUMBER)
			.get(3);

	@Override
	public void dispose() {

	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {

		// The type argument is ignored; each call builds one countdown entity.
		Entity entity = Entity.acquire(x, y, region, scale);

		RenderComponent renderComponent = RenderComponent.acquire(region,  RenderingLayers.UI.getID());
		entity.addComponent(renderComponent);
		entity.addComponent(CountDownGoScriptComponent.acquire());

		entity.registerForCreation();
		return entity;
	}
	
}
