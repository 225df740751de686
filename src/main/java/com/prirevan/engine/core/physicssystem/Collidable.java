/*
 * Marker type for objects the physics system updates after stepping the world.
 */
package com.prirevan.engine.core.physicssystem;

import com.prirevan.engine.core.IUpdatable;

public interface Collidable extends IUpdatable {

}
