/*
 * Marks the screen system as updatable, adding no methods of its own.
 */
package com.prirevan.engine.core.screensystem;

import com.prirevan.engine.core.IUpdatable;

public interface IScreenSystem extends IUpdatable {

}
