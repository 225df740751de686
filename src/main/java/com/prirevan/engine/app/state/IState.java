/*
 * Lifecycle contract for a state managed by AbstractStateHolder.
 */
package com.prirevan.engine.app.state;

import com.prirevan.engine.core.units.Entity;

public interface IState {
    void active();
    void deactive();

    void setEntity(Entity entity);

    void reset();
}
