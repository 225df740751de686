/*
 * Debug message headers: newMsg takes a pooled message and sets the header, plus the keycode in
 * int1 for TEST_KEY, and notify routes it to a Handler, calling onDebugKey with that keycode for
 * TEST_KEY and onDebug for every other constant.
 */
package com.prirevan.engine.core.inputsystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum SystemMsgDebug implements MessageHeader<SystemMsgDebug.Handler> {
	ENABLE_DEBUG_LINE, DISABLE_DEBUG_LINE, ENABLE_COLLISION_LINE, DISABLE_COLLISION_LINE, TEST_KEY, PRINT_STATISTICS;

	public interface Handler {
		void onDebug(SystemMsgDebug type);

		void onDebugKey(SystemMsgDebug type, int keycode);
	}

	@Override
	public void notify(Message msg, Handler listener) {
		// Reads the type from the message; when the bus dispatches, this is the same constant as
		// this.
		SystemMsgDebug header = (SystemMsgDebug) msg.header;
		switch (header) {
		case ENABLE_DEBUG_LINE:
		case DISABLE_DEBUG_LINE:
		case ENABLE_COLLISION_LINE:
		case DISABLE_COLLISION_LINE:
		case PRINT_STATISTICS:
			listener.onDebug(header);
			break;
		case TEST_KEY:
			listener.onDebugKey(header, msg.int1);
			break;
		default:
			break;
		}
	}

	public static Message newMsg(SystemMsgDebug header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public static Message newMsg(SystemMsgDebug header, int keyCode) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.int1 = keyCode;
		return msg;
	}
}
