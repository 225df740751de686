package com.prirevan.engine.core;

/**
 * Configuration of the engine.
 *
 */
public class EngineConfig {
	
	/**
	 * These values are copied into Engine statics once, when AbstractRoot is constructed.
	 */
	public boolean isDebug = false;
	
	public float pictureScale = 1f;
	
	public boolean isWorldEditor = false;

}
