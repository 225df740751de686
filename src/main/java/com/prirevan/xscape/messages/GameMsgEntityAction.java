/*
 * Entity action message headers: newMsg stamps a pooled Message with one, and notify routes it to
 * the Handler together with the whole Message.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgEntityAction implements MessageHeader<GameMsgEntityAction.Handler> {
	STANDARD_ACTION,
	SECONDARY_ACTION;

	@Override
	public void notify(Message message, Handler listener) {
		GameMsgEntityAction header = (GameMsgEntityAction) message.header;
		switch (header) {
			case STANDARD_ACTION:
			// Both constants fall through to one callback, so handlers such as
			// CloudPlatformScriptComponent switch on the header to pick the one they use.
			case SECONDARY_ACTION:
				listener.onStandardAction(header, message);
				break;
		}
	}

	public static Message newMsg(GameMsgEntityAction header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public interface Handler {
		void onStandardAction(GameMsgEntityAction header, Message msg);
	}
}
