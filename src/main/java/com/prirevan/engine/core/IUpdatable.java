package com.prirevan.engine.core;

/**
 * Updatable by the game loop.
 *
 */
public interface IUpdatable {
	
	/**
	 * AbstractRoot.update passes the same delta to every subsystem.
	 */
	public void update(float delta);

}
