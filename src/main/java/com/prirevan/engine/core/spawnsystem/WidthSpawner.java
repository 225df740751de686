/*
 * A spawner that also reports an entity's width, used for spacing placements.
 */
package com.prirevan.engine.core.spawnsystem;

public interface WidthSpawner extends Spawner {
	public float getWidth(float scale, int type);
}
