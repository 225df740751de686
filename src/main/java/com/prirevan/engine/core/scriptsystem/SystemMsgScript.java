/*
 * Defines messages that register, deregister or clear ticking updatables, with the updatable
 * carried in obj1.
 */
package com.prirevan.engine.core.scriptsystem;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * @obj1 - IUpdatable
 */
public enum SystemMsgScript implements MessageHeader<SystemMsgScript.Handler> {

	REGISTER_TICK, DEREGISTER_TICK, REMOVALL_ALL

	;

	public interface Handler {
		public void onRegisterTick(SystemMsgScript header, IUpdatable updatable);
	}

	@Override
	public void notify(Message msg, Handler target) {
		// obj1 is cast to IUpdatable for every header, so it must hold an IUpdatable or null.
		target.onRegisterTick((SystemMsgScript) msg.header, (IUpdatable) msg.obj1);
	}

	/*
	 * Convenience
	 */

	public static Message newMsg(SystemMsgScript header, IUpdatable updatable) {
		final Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = updatable;
		return msg;
	}

	/**
	 * Used for REMOVALL_ALL, which needs no updatable; obj1 is not set here.
	 */
	public static Message newMsg(SystemMsgScript header) {
		final Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

}
