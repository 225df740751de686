/*
 * Marks the script system as updatable with no further methods.
 */
package com.prirevan.engine.core.scriptsystem;

import com.prirevan.engine.core.IUpdatable;

public interface IScriptSystem extends IUpdatable {

}
