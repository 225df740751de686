/*
 * Combines the per-delta update and disposal contracts for a rendering system.
 */
package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.IUpdatable;

public interface IRenderingSystem extends IUpdatable, Disposable {

}
