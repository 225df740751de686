/*
 * Returns the loading screen's spawn list: two builders with one placement each, the background at
 * the origin and the loading symbol at (580, 300). LoadingScreen stores this list under the
 * LOADING key.
 */
package com.prirevan.xscape.loading;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;

import java.util.ArrayList;
import java.util.List;

public class LoadingConfig {
	public static List<EntityBuilder> createScreen() {
		List<EntityBuilder> entities = new ArrayList<EntityBuilder>();

		List<Placement> placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 0));
		entities.add(new EntityBuilder(placements, new LoadingBackground()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(580, 300));
		entities.add(new EntityBuilder(placements, new LoadingSymbol()));

		return entities;
	}
}
