package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.spawnsystem.WidthSpawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

/**
 * Group types draw a background and place preset child platforms on it; any other type goes
 * straight to PlatformSpawner.
 */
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
			
			// The background is drawn at 1.11 times the given scale on the PLATFORM_BG layer.
			e = Entity.acquire(gx, gy, region, 1.11f * scale);
			e.addComponent(RenderComponent.acquire(region, RenderingLayers.PLATFORM_BG.getID()));
			e.addComponent(RecycleAndHideableScriptComponent.acquire());

			e.registerForCreation();
			
			// Child entities are not kept; only the background entity is returned.
			createPlatforms(gx, gy, scale, type);
		} else {
			e = platformSpawner.spawn(gx, gy, scale, type);
		}

		return e;
	}

	private void createPlatform(float gx, float gy, float deltagx,
			float deltagy, float scale, int type) {
		// Offsets are divided by 1.5, then multiplied by the child's scale. Example: delta 345 at
		// scale 1 gives 230.
		platformSpawner.spawn(gx + deltagx / 1.5f * scale,
				gy + deltagy / 1.5f * scale, scale, type);
	}

	private void createPlatforms(float gx, float gy, float scale, int type) {

		// Group types without a case here get only the background.
		switch (type) {

		case 12:

			// These children use 1.5 × picture scale instead of the given scale, so each offset
			// works out to delta × picture scale.
			createPlatform(gx, gy, 18, 540, 1.5f * Engine.PICTURE_SCALE, -2);
			createPlatform(gx, gy, 345, 245, 1.5f * Engine.PICTURE_SCALE, -5);
			break;
		case 13:
			createPlatform(gx, gy, -15, 364, 1.5f * Engine.PICTURE_SCALE, -5);
			createPlatform(gx, gy, 345, 481, 1.5f * Engine.PICTURE_SCALE, -2);
			break;
		case 10:
			createPlatform(gx, gy, -86, 495, scale, -1);
			break;

		case 9:
			createPlatform(gx, gy, 36, 450, scale, -16);
			createPlatform(gx, gy, 438, 740, scale, -5);
			createPlatform(gx, gy, 894, 536, scale, -4);
			break;

		case 11:
			createPlatform(gx, gy, 43, 452, scale, -4);
			createPlatform(gx, gy, 447, 260, scale, -5);
			createPlatform(gx, gy, 800, 448, scale, -4);
			break;
		case 8:
			createPlatform(gx, gy, 40, 687, scale, -3);
			createPlatform(gx, gy, 90, 332, scale, -2);
			createPlatform(gx, gy, 715, 560, scale, -4);
			break;
		case 5:
			createPlatform(gx, gy, 0, 743, scale, -2);
			createPlatform(gx, gy, 125, 425, scale, -4);
			createPlatform(gx, gy, 830, 437, scale, -3);
			break;
			
		case 6:
			createPlatform(gx, gy, 255, 712, scale, -5);
			createPlatform(gx, gy, 303, 253, scale, -4);
			createPlatform(gx, gy, 700, 439, scale, -5);
			break;
				
		case 3:
			createPlatform(gx, gy, 323, 635, scale, -3);
			createPlatform(gx, gy, 280, 295, scale, -2);
			break;
			
		case 2:
			createPlatform(gx, gy, -40, 180, scale, -4);
			createPlatform(gx, gy, 140, 710, scale, -4);
			createPlatform(gx, gy, 534, 282, scale, -4);
			break;
			
		case 14:
			createPlatform(gx, gy, -40, 407, scale, -6);
			createPlatform(gx, gy, 600, 605, scale, -5);		
			break;
		}

	}

	@Override
	public void dispose() {
		platformSpawner.dispose();
	}

	@Override
	public float getWidth(float scale, int type) {
		// Type 0 and clouds are looked up as region lists and measured from their first frame;
		// other types as single regions. The result is the region width times scale.
		if (type == 0 || PlatformType.isCloudPlatform(type)) {
			return ((TextureAtlas.AtlasRegion) Assets.getTextureRegionList(
					PlatformType.getTextureName(type)).get(0)).getRegionWidth()
					* scale;
		} else {
			return Assets.getTextureRegion(PlatformType.getTextureName(type))
					.getRegionWidth() * scale;
		}
	}
}
