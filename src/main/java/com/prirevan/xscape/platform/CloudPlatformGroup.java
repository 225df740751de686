/*
 * Spawns cloud platforms either one at a time or as fixed groups: single types go straight to an
 * inner PlatformSpawner, while group types are expanded into several clouds at hard-coded offsets
 * from the given point. getWidth reports the horizontal extent of either kind, and for groups its
 * sums mirror the layouts in createPlatforms, so changing a layout means changing the matching
 * width too.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.spawnsystem.WidthSpawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.Log;

public class CloudPlatformGroup implements WidthSpawner {
	/**
	 * Every cloud, grouped or not, is created through this one spawner, which dispose releases.
	 */
	private Spawner platformSpawner = new PlatformSpawner();

	float c0 = 343;
	float c1 = 233;
	float c2 = 496;

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity;
		if (PlatformType.isPlatformGroup(type)) {
			createPlatforms(x, y, scale, type);
			// A group creates several entities, so null is returned and callers cannot rely on a
			// returned entity for group types.
			entity = null;
		} else {
			entity = platformSpawner.spawn(x, y, scale, type);
		}
		return entity;
	}

	private void createPlatform(float x, float y, float gx, float gy, float scale, int type) {
		// Offsets are added without multiplying by scale, so only each cloud is scaled and the
		// spacing stays fixed; at x 100 an offset of 380 lands at 480.
		platformSpawner.spawn(x + gx, y + gy, scale, type);
	}

	private void createPlatforms(float x, float y, float scale, int type) {
		switch (type) {
			case PlatformType.CLOUD_GROUP_1:
				createPlatform(x, y, 0, 0, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 380, 160, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 550, -160, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 800, 320, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 800, 0, scale, PlatformType.CLOUD_1);
				break;
			case PlatformType.CLOUD_GROUP_2:
				createPlatform(x, y, 0, 160, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 500, 0, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 400, 320, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 900, 160, scale, PlatformType.CLOUD_1);
				break;
			case PlatformType.CLOUD_GROUP_3:
				createPlatform(x, y, 0, 250, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 300, 0, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 700, 160, scale, PlatformType.CLOUD_1);
				break;
			case PlatformType.CLOUD_GROUP_4:
				createPlatform(x, y, 0, 320, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 0, 0, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 400, 160, scale, PlatformType.CLOUD_1);
				break;
			case PlatformType.CLOUD_GROUP_5:
				createPlatform(x, y, 0, 320, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 0, -100, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 300, 160, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 850, 300, scale, PlatformType.CLOUD_2);
				createPlatform(x, y, 800, 0, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 1200, -160, scale, PlatformType.CLOUD_0);
				break;
			case PlatformType.CLOUD_GROUP_6:
				createPlatform(x, y, 0, 150, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 800, 150, scale, PlatformType.CLOUD_0);
				createPlatform(x, y, 1300, 300, scale, PlatformType.CLOUD_1);
				createPlatform(x, y, 1450, 450, scale, PlatformType.CLOUD_0);
				break;
			case PlatformType.CLOUD_GROUP_7:
				createPlatform(x, y, 0, 300, scale, PlatformType.CLOUD_2);
				break;
		}
	}

	@Override
	public void dispose() {
		platformSpawner.dispose();
	}

	@Override
	public float getWidth(float scale, int type) {
		float width = 0;
		if (!PlatformType.isPlatformGroup(type)) {
			// A single cloud's width is its first region's width times scale, e.g. 200 pixels at
			// scale 0.5 gives 100.
			width = Assets.getTextureRegionList(PlatformType.getTextureName(type)).get(0).getRegionWidth() * scale;
		} else {
			switch (type) {
				case PlatformType.CLOUD_GROUP_1:
					// Group widths ignore scale: each is the group's largest x offset in
					// createPlatforms plus one of the c fields, here 233 + 800 = 1033 for the
					// clouds placed at 800.
					width = c1 + 800;
					break;
				case PlatformType.CLOUD_GROUP_2:
					width = c1 + 900;
					break;
				case PlatformType.CLOUD_GROUP_3:
					width = c1 + 700;
					break;
				case PlatformType.CLOUD_GROUP_4:
					width = c1 + 400;
					break;
				case PlatformType.CLOUD_GROUP_5:
					width = c0 + 1200;
					break;
				case PlatformType.CLOUD_GROUP_6:
					width = c0 + 1450;
					break;
				case PlatformType.CLOUD_GROUP_7:
					width = c2;
					break;
				case PlatformType.CLOUD_GROUP_8:
				// These groups keep the initial width of 0, and createPlatforms has no case for
				// them either, so spawning one creates nothing.
				case PlatformType.CLOUD_GROUP_9:
				case PlatformType.CLOUD_GROUP_10:
					break;
				default:
					// Any other type is logged and also reports width 0.
					Log.error("CloudPlatformGroup", "Unknown Type" + type);
			}
		}
		return width;
	}
}
