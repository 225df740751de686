/*
 * Combines the per-delta update and disposal contracts for a physics system.
 */
package com.prirevan.engine.core.physicssystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.IUpdatable;

public interface IPhysicsSystem extends IUpdatable, Disposable {

}
