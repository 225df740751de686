/*
 * Punch outcome message headers: newMsg stamps a pooled Message with hit or miss, and notify casts
 * the header back and forwards it unchanged.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgPunch implements MessageHeader<GameMsgPunch.Handler> {
	PUNCH_HIT,
	PUNCH_MISS;

	@Override
	public void notify(Message message, Handler listener) {
		// The cast throws ClassCastException if the message carries a header of another enum type.
		GameMsgPunch header = (GameMsgPunch) message.header;
		listener.onPunchStateChange(header);
	}

	public static Message newMsg(GameMsgPunch header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public interface Handler {
		void onPunchStateChange(GameMsgPunch header);
	}
}
