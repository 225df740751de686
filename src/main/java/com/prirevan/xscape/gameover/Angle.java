/*
 * Spawns the animated figure, sized from the first frame of the angle animation list. It gets a
 * render component on the UI layer, animation and movement components, and the angle script. Each
 * spawn also records the angle achievement with the achievement manager.
 */
package com.prirevan.xscape.gameover;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

public class Angle implements Spawner{
	private final static TextureRegion region = Assets.getTextureRegionList(Res.MAN_ANGLE).get(0);
	private static final int renderingLayerId = RenderingLayers.UI.getID();
	
	@Override
	public void dispose() {}
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, region, scale);
		entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
		entity.addComponent(AnimationComponent.acquire(scale));
		entity.addComponent(MovementComponent.acquire());
		// On load, this script loops the angle animation and sets a velocity of (0, 20).
		entity.addComponent(AngleScriptComponent.acquire());
		entity.registerForCreation();
		AchievementManager.addAchievement(Ach.ANGLE);
		return entity;
	}
}
