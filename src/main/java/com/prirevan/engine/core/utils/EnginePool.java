/*
 * Keeps one shared object pool, keyed by class, so engine units can be reused instead of built
 * again. acquire borrows an idle instance of the requested class or has PoolableFactory build one.
 * release hands an instance back under its runtime class, and the factory resets it there. preload
 * fills a class's idle stack ahead of time. Failures are printed, not thrown.
 */
package com.prirevan.engine.core.utils;

import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;

import org.apache.commons.pool.KeyedObjectPool;
import org.apache.commons.pool.PoolUtils;
import org.apache.commons.pool.impl.StackKeyedObjectPool;

public class EnginePool {
	private static final String LOG_TAG = "EnginePool";

	/**
	 * Each class key gets its own stack, and 80 caps how many idle instances one key keeps, so
	 * preloading 80 entities fills that stack exactly.
	 */
	public static KeyedObjectPool<Class<? extends Poolable>, Poolable> pool = 
			new StackKeyedObjectPool<Class<? extends Poolable>, Poolable>(new PoolableFactory(), 80);

	@SuppressWarnings("unchecked")
	public static <T extends Poolable> T acquire(Class<T> poolableClass) {
		T poolable = null;

		try {
			poolable = (T)pool.borrowObject(poolableClass);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return poolable;
	}

	public static void release(Poolable obj) {

		try {
			// Keyed by the object's runtime class, which matches the key acquire used because the
			// factory builds exactly the key class.
			pool.returnObject(obj.getClass(), obj);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void preload(Class<? extends Poolable> poolableClass, int num) {
		try {
			PoolUtils.prefill(pool, poolableClass, num);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs active and idle counts for these six classes only.
	 */
	public static void printStatistics() {
		printStatistics("Entity", Entity.class);
		printStatistics("RenderComponent", RenderComponent.class);
		printStatistics("Box2DComponnt", Box2DComponent.class);
		printStatistics("AnimationComponent", AnimationComponent.class);
		printStatistics("MovementComponent", MovementComponent.class);
		printStatistics("RecycleAndHidable", RecycleAndHideableScriptComponent.class);
	}
	
	private static void printStatistics(String name, Class<? extends Poolable> poolableClass) {
		Log.debug(LOG_TAG, "Active " +name + ": " + pool.getNumActive(poolableClass));
		Log.debug(LOG_TAG, "Idle " + name + ": " + pool.getNumIdle(poolableClass));
	}
}
