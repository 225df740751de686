/*
 * Contract for pooled objects: reset runs when an instance goes back to EnginePool.
 */
package com.prirevan.engine.core.utils;

public interface Poolable {

	void reset();

}
