/*
 * Spawns the fly-power gauge frame on the UI layer. It attaches a FlyPowerScriptComponent, which
 * offsets the position and creates the twenty fill bars on its first update.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class FlyPower implements Spawner {
	
	private static final TextureRegion region = 
			Assets.getTextureRegion(Res.FLY_POWER);

	@Override
	public Entity spawn(float x, float y, float scale, int type) 
	{
		Entity entity = Entity.acquire(x, y, region, scale);
		RenderComponent renderComponent = RenderComponent.acquire(region,  RenderingLayers.UI.getID());	
		entity.addComponent(renderComponent);		
		// The script gets the frame's own position and scale so its bars line up with this image.
		entity.addComponent(FlyPowerScriptComponent.acquire(x, y, scale));
		
		entity.registerForCreation();
		return entity;
	}

	@Override
	public void dispose() 
	{
		
	}

}
