/*
 * Spawns a platform drawn with the first PLATFORM_RUN region, swaps the recycle-and-hide script
 * for PlatformRunningScriptComponent, and attaches fragments, a pile of rocks and a crack as
 * children at fixed offsets from the spawn point.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.xscape.Res;

public class PlatformRunning extends Platform {

	
	
	@Override
	protected TextureRegion getRegion(int type) {
		return Assets.getTextureRegionList(Res.PLATFORM_RUN).get(0);
	}


	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		Entity e = super.spawn(gx, gy, scale, type);
		// Removes the component Platform.spawn added, so this platform no longer carries a
		// RecycleAndHideableScriptComponent.
		e.removeComponent(RecycleAndHideableScriptComponent.class);
		e.addComponent(PlatformRunningScriptComponent.acquire());
		
		// Uses the caller's gx and gy, not the bottom-aligned position Platform.spawn computed
		// internally.
		createFragments(e, gx, gy, scale);
		
		return e;
	}

	
	/**
	 * 创建碎片、岩石和裂纹
	 */
	private void createFragments(Entity p, float gx, float gy, float scale) {


		// One fragment spawner serves every fragment and rock and is disposed once they are all
		// spawned; the TYPE2 fragment uses Engine.PICTURE_SCALE, the others use scale.
		PlatformRunningFragment child = new PlatformRunningFragment();
		p.addChild(child.spawn(gx + 629, gy - 156, Engine.PICTURE_SCALE,
				PlatformRunningFragment.Type.TYPE2));
		p.addChild(child.spawn(gx + 875, gy, scale,
				PlatformRunningFragment.Type.TYPE3));
		p.addChild(child.spawn(gx + 776, gy, scale,
				PlatformRunningFragment.Type.TYPE4));

		createRock(p, gx, gy, scale, child);
		child.dispose();

		// 下面加入裂纹
		Crack crack = new Crack();
		p.addChild(crack.spawn(gx + 620, gy - 2, scale, 0));

	}

	private void createRock(Entity p, float gx, float gy, float scale,
			PlatformRunningFragment child) {

		// Rocks form four rows, each row at gy 30 less than the one before, with x offsets from gx
		// of 855, 885, 915 and 945 at gy; 870, 900, 915 and 930 at gy - 30; 915 twice at gy - 60;
		// and 900 at gy - 90.
		float rockGx = gx + 900;
		float gap = 30;
		float gap2 = gap / 2;
		float gapY = gap;

		p.addChild(child.spawn(rockGx - gap2 - gap, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));
		p.addChild(child.spawn(rockGx - gap2, gy, 0.5f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));
		p.addChild(child.spawn(rockGx + gap2, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));
		p.addChild(child.spawn(rockGx + gap2 + gap, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		gy -= gapY;

		p.addChild(child.spawn(rockGx, gy, 0.3f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		p.addChild(child.spawn(rockGx - gap, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));
		p.addChild(child.spawn(rockGx + gap, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		p.addChild(child.spawn(rockGx + 15, gy, 0.1f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		gy -= gapY;

		p.addChild(child.spawn(rockGx + gap2, gy, 0.3f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		p.addChild(child.spawn(rockGx + gap2, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));

		gy -= gapY;

		p.addChild(child.spawn(rockGx, gy, 0.2f * scale,
				PlatformRunningFragment.Type.TYPE_ROCK));
	}

}
