/*
 * Builds and recycles pooled objects for EnginePool. New instances come from the key class's
 * no-argument constructor by reflection, and returned ones are reset before going idle. Validation
 * always returns true, so no object is ever dropped as invalid.
 */
package com.prirevan.engine.core.utils;

import org.apache.commons.pool.KeyedPoolableObjectFactory;

public class PoolableFactory implements KeyedPoolableObjectFactory<Class<? extends Poolable>, Poolable> {

	@Override
	public Poolable makeObject(Class<? extends Poolable> poolObjectKey)
			throws Exception {
		return poolObjectKey.newInstance();
	}

	@Override
	public void destroyObject(Class<? extends Poolable> poolObjectKey,
			Poolable poolObject) throws Exception {
	}

	@Override
	public boolean validateObject(Class<? extends Poolable> poolObjectKey,
			Poolable poolObject) {
		return true;
	}

	@Override
	public void activateObject(Class<? extends Poolable> poolObjectKey,
			Poolable poolObject) throws Exception {
	}

	@Override
	public void passivateObject(Class<? extends Poolable> poolObjectKey,
			Poolable poolObject) throws Exception {
		poolObject.reset();
	}

}
