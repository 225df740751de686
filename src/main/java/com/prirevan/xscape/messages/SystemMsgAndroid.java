/*
 * Requests aimed at the platform side: notify maps each constant to exactly one Handler method,
 * and only SUBMIT_SCORE carries data, the score held in the Message's int1 slot.
 */
package com.prirevan.xscape.messages;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

@SuppressWarnings({"PublicField", "DefaultFileTemplate"})
public enum SystemMsgAndroid implements MessageHeader<SystemMsgAndroid.Handler> {
	SUBMIT_SCORE,
	SHARE,
	START_LEADERBOARD,
	START_MORE,
	POP_EXIT_DIALOG,
	START_AD,
	STOP_AD,
	START_RATEME;

	@Override
	public void notify(Message message, Handler listener) {
		SystemMsgAndroid header = (SystemMsgAndroid) message.header;
		switch (header) {
			case SUBMIT_SCORE:
				// Reads int1, so SUBMIT_SCORE messages need the two-argument newMsg; the
				// one-argument overload leaves int1 as Message.acquire returned it.
				listener.onSubmitScore(message.int1);
				break;
			case SHARE:
				listener.onShare();
				break;
			case START_LEADERBOARD:
				listener.startLeaderBoard();
				break;
			case START_MORE:
				listener.startMore();
				break;
			case POP_EXIT_DIALOG:
				listener.popExitDialog();
				break;
			case START_AD:
				listener.startAd();
				break;
			case STOP_AD:
				listener.stopAd();
				break;
			case START_RATEME:
				listener.startRateme();
				break;
		}
	}

	public static Message newMsg(SystemMsgAndroid header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	// Stores the score in int1, where notify looks for it when the header is SUBMIT_SCORE; every
	// other header ignores it.
	public static Message newMsg(SystemMsgAndroid header, int score) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.int1 = score;
		return msg;
	}

	public interface Handler {
		void onSubmitScore(int score);
		void onShare();
		void startLeaderBoard();
		void startMore();
		void popExitDialog();
		void startAd();
		void stopAd();
		void startRateme();
	}
}
