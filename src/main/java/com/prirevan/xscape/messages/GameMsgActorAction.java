/*
 * Defines the actor action message headers: newMsg takes a pooled Message and stamps it with a
 * constant, and notify later casts that header back and hands it to a Handler.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgActorAction implements MessageHeader<GameMsgActorAction.Handler> {
	START_FLY,
	END_FLY,
	END_FIGHTING,
	GET_CRYSTAL;

	@Override
	public void notify(Message message, Handler listener) {
		GameMsgActorAction header = (GameMsgActorAction) message.header;
		switch (header) {
			case START_FLY:
				break;
			case END_FLY:
				break;
			case END_FIGHTING:
				break;
			case GET_CRYSTAL:
				break;
		}
		// Reached for every constant, so the handler has to tell the four actions apart by the
		// header it receives.
		listener.onActorAction(header);
	}

	public static Message newMsg(GameMsgActorAction header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public interface Handler {
		void onActorAction(GameMsgActorAction header);
	}
}
