/*
 * Base component that keeps named states and switches which one is active. Register states with
 * addState before loading, because onLoad gives the owning entity to only those registered so far.
 * setState deactivates the current state and activates the named one. On unload every registered
 * state is reset. The holder is itself an IState, so holders can be nested.
 */
package com.prirevan.engine.app.state;

import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.Log;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public abstract class AbstractStateHolder<T extends IState> extends Component implements IState {
    private static final String LOG_TAG = "StateHolder";

    protected T state = null;

    /**
     * Hashtable rejects null keys and null values with a NullPointerException.
     */
    private Map<IStateName, T> map = new Hashtable<IStateName, T>();

    public void addState(IStateName name, T state) {
        map.put(name, state);
    }

    /**
     * An unregistered name yields null: the old state is still deactivated, then active() throws
     * NullPointerException.
     */
    public void setState(IStateName stateName) {
        Log.debug(LOG_TAG, "Set state: " + stateName);
        final T newState = map.get(stateName);
        // Asking for the current state again only logs an error, and that state is then
        // deactivated and reactivated.
        if(newState == state) {
            Log.error(LOG_TAG, "Set same state again, programming error?");
        }
        if(state != null) {
            state.deactive();
        }
        state = newState;
        state.active();

    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        // propagate to substates
        Set<Map.Entry<IStateName, T> > entries = map.entrySet();
        for (Map.Entry<IStateName, T> entry : entries) {
            entry.getValue().setEntity(entity);
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();
        reset();
    }

    @Override
    public String toString() {
        // Throws NullPointerException until setState has been called once.
        return state.toString();
    }

    @Override
    public void reset() {
        // propagate to substates
        Set<Map.Entry<IStateName, T> > entries = map.entrySet();
        for (Map.Entry<IStateName, T> entry : entries) {
            entry.getValue().reset();
        }
    }
}
