/*
 * Platform spawner that renames each spawned entity to GameEntityName.OIL_PLATFORM; body and
 * rendering stay as in Platform.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.GameEntityName;

public class OilPlatform extends Platform {

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		Entity e = super.spawn(gx, gy, scale, type);
		e.name = GameEntityName.OIL_PLATFORM;
		return e;
	}
}
