/*
 * Defines the game-state message headers and dispatches each message to a Handler. PAUSE calls
 * onPause with the message's boolean1 as the pause flag, and GAME_OVER calls gameOver. The newMsg
 * factories take a Message from Message.acquire and fill in the header and, for PAUSE, the flag.
 */
package com.prirevan.engine.core;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * Different game states that may be of interest for any game system.
 *
 */
public enum SystemMsgGameState implements MessageHeader<SystemMsgGameState.Handler>{
	PAUSE,
	GAME_OVER,
	;
	
	public static interface Handler {
		void onPause(SystemMsgGameState msg, boolean isPause);
		void gameOver(SystemMsgGameState msg);
	}

	@Override
	public void notify(Message message, Handler listener) {
		SystemMsgGameState header = (SystemMsgGameState) message.header;
		switch(header) {
		case PAUSE:
			listener.onPause(header, message.boolean1);
			break;
		case GAME_OVER:
			listener.gameOver(header);
			break;
		}
	}
	
	public static Message newMsg(SystemMsgGameState header, boolean isPause) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.boolean1 = isPause;
		return msg;
	}
	
	/**
	 * boolean1 is left as acquire returned it, which suits GAME_OVER because its dispatch never
	 * reads the flag.
	 */
	public static Message newMsg(SystemMsgGameState header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}
	
}
