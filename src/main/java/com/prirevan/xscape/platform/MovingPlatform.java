/*
 * Spawns animated platforms with a kinematic, zero-gravity-scale body, moved up and down by a
 * MovingPlatformScriptComponent; every type uses the first MOVING_PLATFORM texture region.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;

public class MovingPlatform extends Platform {

	public MovingPlatform() {
		super();
		bodyDef.type = BodyDef.BodyType.KinematicBody;
	}

	@Override
	protected TextureRegion getRegion(int type) {
		return Assets.getTextureRegionList(Res.MOVING_PLATFORM).get(0);
	}

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		Entity e = super.spawn(gx, gy, scale, type);
		e.addComponent(AnimationComponent.acquire(scale));
		// gy here is still the caller's value, not the bottom-aligned one Platform.spawn computed,
		// because Java passed super a copy; the script takes it as the lower turning point.
		e.addComponent(MovingPlatformScriptComponent.acquire(gy));
		return e;
	}

	@Override
	protected Body createBody(float gx, float gy, float width, float height) {
		Body b = super.createBody(gx, gy, width, height);
		b.setGravityScale(0f);
		return b;
	}
}
