/*
 * Headers for adding or removing a touchable: newMsg stores the touchable in obj1, and notify
 * casts it back and passes it with the constant to onTouchableChange.
 */
package com.prirevan.engine.core.inputsystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum SystemMsgInput implements MessageHeader<SystemMsgInput.Handler> {
	ADD_TOUCHABLE, REMOVE_TOUCHABLE;

	public interface Handler {

		void onTouchableChange(SystemMsgInput type, Touchable touchable);
	}

	@Override
	public void notify(Message msg, Handler listener) {
		listener.onTouchableChange((SystemMsgInput) msg.header,
				(Touchable) msg.obj1);
	}

	public static Message newMsg(SystemMsgInput header, Touchable touchable) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = touchable;
		return msg;
	}
}
