/*
 * A touch listener that names the layer it is registered in.
 */
package com.prirevan.engine.core.inputsystem;

public interface Touchable extends TouchListener {
	
	BaseInputSystem.TouchLayer getLayer();
	
}
