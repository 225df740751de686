/*
 * Spawns either a single platform through PlatformSpawner or a platform group: a background
 * picture on the PLATFORM_BG layer plus a fixed layout of child platforms placed relative to the
 * group's origin. Child offsets come from per-type tables in createPlatforms and are scaled in
 * createPlatform. For a group only the background entity is returned; the child platforms are
 * spawned but not returned. getWidth reports region width times scale for callers that lay out
 * spawns by width.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.spawnsystem.WidthSpawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

public class PlatformGroup implements WidthSpawner {

	private Spawner platformSpawner;
	
	public PlatformGroup() {
		platformSpawner = new PlatformSpawner();
	}

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		Entity e;
		if (PlatformType.isPlatformGroup(type)) {
			TextureRegion region = Assets.getTextureRegion(PlatformType.getTextureName(type));
			
			// The background is drawn at 1.11 times scale, while the child offsets below use scale
			// alone.
			e = Entity.acquire(gx, gy, region, 1.11f * scale);
			e.addComponent(RenderComponent.acquire(region, RenderingLayers.PLATFORM_BG.getID()));
			e.addComponent(RecycleAndHideableScriptComponent.acquire());

			e.registerForCreation();
			
			createPlatforms(gx, gy, scale, type);
		} else {
			// Types that are not groups go straight to the single-platform spawner, and its entity
			// is returned.
			e = platformSpawner.spawn(gx, gy, scale, type);
		}

		return e;
	}

	private void createPlatform(float gx, float gy, float deltagx,
			float deltagy, float scale, int type) {
		// Offsets are divided by 1.5 and then multiplied by scale; deltagx 345 with scale 1.5 *
		// PICTURE_SCALE gives 345 * PICTURE_SCALE, while with scale 1 it gives 230.
		platformSpawner.spawn(gx + deltagx / 1.5f * scale,
				gy + deltagy / 1.5f * scale, scale, type);
	}

	private void createPlatforms(float gx, float gy, float scale, int type) {

		// Group types with no case here produce only the background.
		switch (type) {

		case PlatformType.PLATFORM_LOW_12:

			// These two layouts pass 1.5 * PICTURE_SCALE instead of the group scale, so both the
			// offsets and the child platforms' own scale ignore the scale argument; offsets reduce
			// to delta * PICTURE_SCALE.
			createPlatform(gx, gy, 18, 540, 1.5f * Engine.PICTURE_SCALE, PlatformType.YELLOW_2);
			createPlatform(gx, gy, 345, 245, 1.5f * Engine.PICTURE_SCALE, PlatformType.YELLOW_5);
			break;
		case PlatformType.PLATFORM_LOW_13:
			createPlatform(gx, gy, -15, 364, 1.5f * Engine.PICTURE_SCALE, PlatformType.YELLOW_5);
			createPlatform(gx, gy, 345, 481, 1.5f * Engine.PICTURE_SCALE, PlatformType.YELLOW_2);
			break;
		case PlatformType.PLATFORM_LOW_10:
			createPlatform(gx, gy, -86, 495, scale, PlatformType.YELLOW_1);
			break;

		case PlatformType.PLATFORM_LOW_9:
			createPlatform(gx, gy, 36, 450, scale, PlatformType.YELLOW_DROP_6);
			createPlatform(gx, gy, 438, 740, scale, PlatformType.YELLOW_5);
			createPlatform(gx, gy, 894, 536, scale, PlatformType.YELLOW_4);
			break;

		case PlatformType.PLATFORM_LOW_11:
			createPlatform(gx, gy, 43, 452, scale, PlatformType.YELLOW_4);
			createPlatform(gx, gy, 447, 260, scale, PlatformType.YELLOW_5);
			createPlatform(gx, gy, 800, 448, scale, PlatformType.YELLOW_4);
			break;
		case PlatformType.PLATFORM_LOW_8:
			createPlatform(gx, gy, 40, 687, scale, PlatformType.YELLOW_3);
			createPlatform(gx, gy, 90, 332, scale, PlatformType.YELLOW_2);
			createPlatform(gx, gy, 715, 560, scale, PlatformType.YELLOW_4);
			break;
		case PlatformType.PLATFORM_LOW_5:
			createPlatform(gx, gy, 0, 743, scale, PlatformType.YELLOW_2);
			createPlatform(gx, gy, 125, 425, scale, PlatformType.YELLOW_4);
			createPlatform(gx, gy, 830, 437, scale, PlatformType.YELLOW_3);
			break;
			
		case PlatformType.PLATFORM_LOW_6:
			createPlatform(gx, gy, 255, 712, scale, PlatformType.YELLOW_5);
			createPlatform(gx, gy, 303, 253, scale, PlatformType.YELLOW_4);
			createPlatform(gx, gy, 700, 439, scale, PlatformType.YELLOW_5);
			break;
				
		case PlatformType.PLATFORM_LOW_3:
			createPlatform(gx, gy, 323, 635, scale, PlatformType.YELLOW_3);
			createPlatform(gx, gy, 280, 295, scale, PlatformType.YELLOW_2);
			break;
			
		case PlatformType.PLATFORM_LOW_2:
			createPlatform(gx, gy, -40, 180, scale, PlatformType.YELLOW_4);
			createPlatform(gx, gy, 140, 710, scale, PlatformType.YELLOW_4);
			createPlatform(gx, gy, 534, 282, scale, PlatformType.YELLOW_4);
			break;
			
		case PlatformType.PLATFORM_LOW_14:
			createPlatform(gx, gy, -40, 407, scale, PlatformType.YELLOW_6);
			createPlatform(gx, gy, 600, 605, scale, PlatformType.YELLOW_5);		
			break;
		}

	}

	@Override
	public void dispose() {
		platformSpawner.dispose();
	}

	@Override
	public float getWidth(float scale, int type) {
		// Moving and cloud types are looked up as region lists and measured by their first region,
		// all other types by a single region; a 300-wide region at scale 0.5 reports 150.
		if (type == PlatformType.MOVING || PlatformType.isCloudPlatform(type)) {
			return Assets.getTextureRegionList(PlatformType.getTextureName(type)).get(0)
					.getRegionWidth() * scale;
		} else {
			return Assets.getTextureRegion(PlatformType.getTextureName(type))
					.getRegionWidth() * scale;
		}
	}
}
