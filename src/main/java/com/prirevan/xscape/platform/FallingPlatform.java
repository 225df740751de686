/*
 * Builds platforms like Platform but with a kinematic body and a FallingPlatformScriptComponent
 * attached, which reacts to entity action messages; oil-type platforms are also renamed to
 * OIL_PLATFORM.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.GameEntityName;

public class FallingPlatform extends Platform {

	public FallingPlatform() {
		super();
		// Set after super() so it replaces the body type in the BodyDef built there, and every
		// body this spawner creates uses it.
		bodyDef.type = BodyDef.BodyType.KinematicBody;
	}

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		Entity e = super.spawn(gx, gy, scale, type);

		if (PlatformType.isOilPlatform(type)) {
			e.name = GameEntityName.OIL_PLATFORM;
		}

		e.addComponent(FallingPlatformScriptComponent.acquire());
		return e;
	}

}
