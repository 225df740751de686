/*
 * Marker type for objects the physics system updates before stepping the world.
 */
package com.prirevan.engine.core.physicssystem;

import com.prirevan.engine.core.IUpdatable;

public interface Moveable extends IUpdatable {

}
