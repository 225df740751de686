/*
 * Creates one coloured bar of the fly-power gauge. The bar has only a render component on the UI
 * layer, and the caller keeps the entity to toggle its visibility.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

/**
 * Spawns a single bar of the fly power indicator.
 * 
 */

public class FlyPowerFill {
	
	/**
	 * The constant order matters: each constant's ordinal picks the region from the FLY_POWER_FILL
	 * list, so RED is 0, ORANGE is 1 and GREEN is 2.
	 */
	public enum Type
	{
		RED,
		ORANGE,
		GREEN
		;
		
		public TextureRegion getTextureRegion(){
			// Looked up on every call rather than cached.
			Array<TextureAtlas.AtlasRegion> regionList = Assets.getTextureRegionList(Res.FLY_POWER_FILL);
			return regionList.get(ordinal());		
		}		
	};

	public FlyPowerFill() {
	}

	/**
	 * Spawn a fill entity of the given color.
	 * @return the fill entity
	 */

	public Entity spawn(float x, float y, float scale, Type type) 
	{
		// The region is fetched once for the entity size and again for its render component.
		Entity entity = Entity.acquire(x, y, type.getTextureRegion(), scale);
		RenderComponent renderComponent = RenderComponent.acquire(
				type.getTextureRegion(),
				RenderingLayers.UI.getID());	
		entity.addComponent(renderComponent);		
		entity.registerForCreation();
		return entity;
	}
		
}
