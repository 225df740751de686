/*
 * A Platform spawner for clouds: it names each spawned entity as a cloud platform and adds an
 * animation component plus a script that plays the type's animation on a standard action.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.GameEntityName;

public class CloudPlatform extends Platform {

	@Override
	protected TextureRegion getRegion(int type) {
		// Takes the first region in the list named after the type; the same name is handed to the
		// script as its animation.
		return Assets.getTextureRegionList(PlatformType.getTextureName(type)).get(0);
	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {

		Entity entity = super.spawn(x, y, scale, type);
		entity.name = GameEntityName.CLOUD_PLATFORM;

		entity.addComponent(AnimationComponent.acquire(scale));
		entity.addComponent(CloudPlatformScriptComponent.acquire(PlatformType.getTextureName(type)));

		return entity;
	}

}
