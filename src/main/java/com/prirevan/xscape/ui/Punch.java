/*
 * Spawns the punch button. The button's click listener comes from a freshly acquired
 * PunchScriptComponent, and an animation component plus that script are then attached to the
 * button entity.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

/**
 * Spawn a punch button
 * 
 */
public class Punch implements Spawner {

	private static final TextureRegion normal = Assets.getTextureRegionList(
			Res.PUNCH).get(0);
	private static final TextureRegion pressed = Assets
			.getTextureRegion(Res.PUNCH_PRESS);

	public Entity spawn(float x, float y, float scale, int type) {

		// Acquired first because Button.spawn needs its listener before the entity exists.
		PunchScriptComponent script = PunchScriptComponent.acquire();
		Entity entity = Button.spawn(x, y, scale, normal, pressed,
				script.clickListener, Button.Style.PRESSABLE);
		entity.addComponent(AnimationComponent.acquire(scale));
		entity.addComponent(script);
		// Runs on every spawn, not only the first.
		AchievementManager.addAchievement(Ach.PUNCH);
		return entity;
	}

	@Override
	public void dispose() {
	}
	
}
