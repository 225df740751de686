package com.prirevan.engine.core.spawnsystem;

import com.prirevan.engine.core.Engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSpawnSystem implements ISpawnSystem {

	/**
	 * Stays null until selectBuilder runs. Calling update before that, or selecting a config that
	 * was never put, throws NullPointerException.
	 */
	private List<EntityBuilder> builders;
	private Map<ScreenConfig, List<EntityBuilder>> map;

	public BaseSpawnSystem() {
		this.map = new HashMap<ScreenConfig, List<EntityBuilder>>();
	}

	@Override
	public void update(float delta) {
		for (EntityBuilder builder : this.builders) {
			// Each builder spawns the placements that the camera's right edge has reached.
			builder.spawn(Engine.systemCameraRegion.right);
		}
	}

	@Override
	public void selectBuilder(ScreenConfig config, boolean isPostProcessingNeeded) {
		this.builders = map.get(config);
		for (EntityBuilder b : this.builders) {
			// reset comes first so that postProcessing accumulates x from the original values
			// instead of stacking onto an earlier selection.
			b.reset();
			if (isPostProcessingNeeded && b.isPostProcessingNeeded) {
				b.postProcessing();
			}
		}
	}

	@Override
	public void putBuilder(ScreenConfig config, List<EntityBuilder> builders) {
		this.map.put(config, builders);
	}

	@Override
	public void dispose() {
		// The builders of every config are disposed, not only the selected ones.
		for (List<EntityBuilder> configBuilders : map.values()) {
			for (EntityBuilder builder : configBuilders) {
				builder.dispose();
			}
		}
	}

}
