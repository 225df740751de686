/*
 * Spawns the loading indicator: an entity drawn from the LOADING region on the UI layer, plus a
 * script component that makes it blink. The region is static, so dispose has nothing to free.
 */
package com.prirevan.xscape.loading;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class LoadingSymbol implements Spawner {
	private static final TextureRegion region = Assets
			.getTextureRegion(Res.LOADING);

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity loadingSymbol = Entity.acquire(x, y, region, scale);
		loadingSymbol.addComponent(RenderComponent.acquire(region,
				RenderingLayers.UI.getID()));
		// The component is constructed directly instead of acquired from a pool, so each spawned
		// symbol gets its own Timer and task.
		loadingSymbol.addComponent(new LoadingSymbolScriptComponent());

		loadingSymbol.registerForCreation();
		return loadingSymbol;
	}

	@Override
	public void dispose() {
	}
}
