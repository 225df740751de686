/*
 * Defines a single screen-change header whose Message holds the new IScreen in obj1. notify casts
 * obj1 back and passes it to the handler, so obj1 must hold an IScreen or null.
 */
package com.prirevan.engine.core.screensystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * @obj1 - IScreen
 */
public enum SystemMsgScreen implements MessageHeader<SystemMsgScreen.Handler> {

	SET_CURRENT_SCREEN,

	;

	public interface Handler {
		public void onScreenChange(SystemMsgScreen header, IScreen screen);
	}

	@Override
	public void notify(Message msg, Handler target) {
		target.onScreenChange((SystemMsgScreen) msg.header, (IScreen) msg.obj1);
	}

	/*
	 * Convenience
	 */

	public static Message newMsg(SystemMsgScreen header, IScreen screen) {
		final Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = screen;
		return msg;
	}
}
