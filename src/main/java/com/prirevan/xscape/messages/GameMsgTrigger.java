/*
 * Scripted trigger message headers: notify passes each stamped header straight to onTrigger, and
 * each handler picks the triggers it cares about, as CrackScriptComponent does with ACTOR_GO.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgTrigger implements MessageHeader<GameMsgTrigger.Handler> {
	BREAK_ROCK,
	ACTOR_GO,
	THROW_DART,
	STOP_CAMERA;

	@Override
	public void notify(Message message, Handler listener) {
		listener.onTrigger((GameMsgTrigger) message.header);
	}

	public static Message newMsg(GameMsgTrigger header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	public interface Handler {
		void onTrigger(GameMsgTrigger header);
	}
}
