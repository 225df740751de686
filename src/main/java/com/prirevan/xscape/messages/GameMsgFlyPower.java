/*
 * Fly permission message headers: a pooled Message stamped by newMsg is turned back into a call of
 * onFlyPermissionChanged by notify.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgFlyPower implements MessageHeader<GameMsgFlyPower.Handler> {
	FLY_ENABLED,
	FLY_DISABLED;

	@Override
	public void notify(Message message, Handler listener) {
		GameMsgFlyPower header = (GameMsgFlyPower) message.header;
		switch (header) {
			case FLY_ENABLED:
			// Enabled and disabled share one callback, and the header passed along is what says
			// which state now holds.
			case FLY_DISABLED:
				listener.onFlyPermissionChanged(header);
				break;
		}
	}

	public static Message newMsg(GameMsgFlyPower header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public interface Handler {
		void onFlyPermissionChanged(GameMsgFlyPower header);
	}
}
