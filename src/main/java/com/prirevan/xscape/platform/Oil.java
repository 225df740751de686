/*
 * Spawns an animated oil entity on the platforms layer whose script keeps it at the given actor's
 * position shifted by 45 in x, and adds the OIL achievement on every spawn.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

public class Oil {

	protected TextureRegion region;
	
	private int renderingLayer = RenderingLayers.PLATFORMS.getID();

	public Oil() {
		region = Assets.getTextureRegionList(Res.OIL).get(0);
	}

	public Entity spawn(final float gx, final float gy, final float scale, Entity actor) {
		// The region is loaded once in the constructor and shared by every entity this spawner
		// creates.
		Entity e = Entity.acquire(gx, gy, region, scale);
		
		e.addComponent(RenderComponent.acquire(region, renderingLayer));
		e.addComponent(AnimationComponent.acquire(scale));
		e.addComponent(OilScriptComponent.acquire(actor, 45));
			
		e.registerForCreation();
		
		// Runs on every spawn call, not only the first.
		AchievementManager.addAchievement(Ach.OIL);
		
		return e;
	}
}
