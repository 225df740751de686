/*
 * Keeps a list of updatables that other code adds and removes through script messages, and ticks
 * each one in insertion order on every update. Debug messages make it log how many are registered.
 */
package com.prirevan.engine.core.scriptsystem;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.inputsystem.SystemMsgDebug;
import com.prirevan.engine.core.utils.Log;

import java.util.LinkedList;
import java.util.List;

public class BaseScriptSystem implements IScriptSystem, SystemMsgScript.Handler, SystemMsgDebug.Handler {

	private final static String LOG_TAG = "BaseScriptSystem";

	private final List<IUpdatable> list;

	public BaseScriptSystem() {
		EventSystem.subscribe(SystemMsgScript.class, this);
		EventSystem.subscribe(SystemMsgDebug.class, this);
		this.list = new LinkedList<IUpdatable>();
	}

	@Override
	public void update(float delta) {
		for (IUpdatable i : this.list) {
			i.update(delta);
		}
	}

	@Override
	public void onRegisterTick(SystemMsgScript header, IUpdatable updatable) {
		switch (header) {
		case REGISTER_TICK:
			// No duplicate check is made, so the same updatable added twice ticks twice per
			// update.
			this.list.add(updatable);
			break;

		case DEREGISTER_TICK:
			// Removes only the first equal entry, so an updatable registered twice keeps ticking
			// once.
			this.list.remove(updatable);
			break;

		// Ignores updatable.
		case REMOVALL_ALL:
			this.list.clear();
			break;

		default:
			break;
		}
	}

	@Override
	public void onDebug(SystemMsgDebug header) {
		switch (header) {

		case PRINT_STATISTICS:
			Log.info(LOG_TAG, "Registered Scripts: " + list.size());
			break;

		default:
			break;
		}
	}

	@Override
	public void onDebugKey(SystemMsgDebug header, int keyCode) {
	}
}
