/*
 * Input systems only need to be updatable; they add no methods of their own.
 */
package com.prirevan.engine.core.inputsystem;

import com.prirevan.engine.core.IUpdatable;

public interface IInputSystem extends IUpdatable {
	
}
