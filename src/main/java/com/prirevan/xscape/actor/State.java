/*
 * Adds touch and action handling to an updatable state.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.app.state.IState;
import com.prirevan.engine.core.IUpdatable;

public interface State extends IUpdatable, IState {
	boolean onTouch();
	
	boolean triggerAction(StateAction action);
}
