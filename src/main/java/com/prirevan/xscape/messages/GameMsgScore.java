/*
 * Score bonus messages: newMsg puts the bonus in the pooled Message's int1 slot and notify reads
 * it back, so newMsg(ADD_BONUS, 50) reaches the handler as onAddBonus(ADD_BONUS, 50).
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum GameMsgScore implements MessageHeader<GameMsgScore.Handler> {
	ADD_BONUS;

	@Override
	public void notify(Message message, Handler listener) {
		GameMsgScore header = (GameMsgScore) message.header;
		listener.onAddBonus(header, message.int1);
	}

	public static Message newMsg(GameMsgScore header, int score) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.int1 = score;
		return msg;
	}

	public interface Handler {
		void onAddBonus(GameMsgScore header, int score);
	}
}
