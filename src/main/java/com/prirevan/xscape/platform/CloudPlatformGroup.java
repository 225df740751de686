package com.prirevan.xscape.platform;

import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.spawnsystem.WidthSpawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.Log;

/**
 * Spawns either a single platform or a fixed layout of several, delegating every placement to a
 * PlatformSpawner.
 */
public class CloudPlatformGroup implements WidthSpawner {
	private Spawner platformSpawner = new PlatformSpawner();

	float c0 = 343;
	float c1 = 233;
	float c2 = 496;

	/**
	 * Group types return null because several entities are created. Callers must not rely on the
	 * result for them.
	 */
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity;
		if (PlatformType.isPlatformGroup(type)) {
			createPlatforms(x, y, scale, type);
			entity = null;
		} else {
			entity = platformSpawner.spawn(x, y, scale, type);
		}
		return entity;
	}

	/**
	 * gx and gy are added as they are, not multiplied by scale.
	 */
	private void createPlatform(float x, float y, float gx, float gy, float scale, int type) {
		platformSpawner.spawn(x + gx, y + gy, scale, type);
	}

	/**
	 * Offsets are relative to (x, y). Types not listed here spawn nothing.
	 */
	private void createPlatforms(float x, float y, float scale, int type) {
		switch (type) {
			case 41:
				createPlatform(x, y, 0, 0, scale, 30);
				createPlatform(x, y, 380, 160, scale, 31);
				createPlatform(x, y, 550, -160, scale, 31);
				createPlatform(x, y, 800, 320, scale, 30);
				createPlatform(x, y, 800, 0, scale, 31);
				break;
			case 42:
				createPlatform(x, y, 0, 160, scale, 30);
				createPlatform(x, y, 500, 0, scale, 31);
				createPlatform(x, y, 400, 320, scale, 30);
				createPlatform(x, y, 900, 160, scale, 31);
				break;
			case 43:
				createPlatform(x, y, 0, 250, scale, 31);
				createPlatform(x, y, 300, 0, scale, 30);
				createPlatform(x, y, 700, 160, scale, 31);
				break;
			case 44:
				createPlatform(x, y, 0, 320, scale, 31);
				createPlatform(x, y, 0, 0, scale, 30);
				createPlatform(x, y, 400, 160, scale, 31);
				break;
			case 45:
				createPlatform(x, y, 0, 320, scale, 31);
				createPlatform(x, y, 0, -100, scale, 30);
				createPlatform(x, y, 300, 160, scale, 30);
				createPlatform(x, y, 850, 300, scale, 32);
				createPlatform(x, y, 800, 0, scale, 31);
				createPlatform(x, y, 1200, -160, scale, 30);
				break;
			case 46:
				createPlatform(x, y, 0, 150, scale, 31);
				createPlatform(x, y, 800, 150, scale, 30);
				createPlatform(x, y, 1300, 300, scale, 31);
				createPlatform(x, y, 1450, 450, scale, 30);
				break;
			case 47:
				createPlatform(x, y, 0, 300, scale, 32);
				break;
		}
	}

	@Override
	public void dispose() {
		platformSpawner.dispose();
	}

	/**
	 * For groups the width is a constant plus the largest gx used in createPlatforms, so the two
	 * must stay in sync. For example, type 42 gives 233 + 900 = 1133.
	 */
	@Override
	public float getWidth(float scale, int type) {
		float width = 0;
		if (!PlatformType.isPlatformGroup(type)) {
			width = Assets.getTextureRegionList(PlatformType.getTextureName(type)).get(0).getRegionWidth() * scale;
		} else {
			switch (type) {
				case 41:
					width = c1 + 800;
					break;
				case 42:
					width = c1 + 900;
					break;
				case 43:
					width = c1 + 700;
					break;
				case 44:
					width = c1 + 400;
					break;
				case 45:
					width = c0 + 1200;
					break;
				case 46:
					width = c0 + 1450;
					break;
				case 47:
					width = c2;
					break;
				case 48:
				case 49:
				case 50:
					break;
				default:
					Log.error("CloudPlatformGroup", "Unknown Type" + type);
			}
		}
		return width;
	}
}
