/*
 * Creates an entity from a position, scale and type, and can be disposed.
 */
package com.prirevan.engine.core.spawnsystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.units.Entity;

public interface Spawner extends Disposable {
	public Entity spawn(float x, float y, float scale, int type);
}
