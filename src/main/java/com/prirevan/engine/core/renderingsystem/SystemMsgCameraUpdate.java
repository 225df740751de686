package com.prirevan.engine.core.renderingsystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/** System message headers for the camera */
public enum SystemMsgCameraUpdate implements
		MessageHeader<SystemMsgCameraUpdate.Handler> {

	/**
	 * The only header. It carries no payload, so notify forwards without a switch.
	 */
	HEADER;

	/** Messages handler class for camera updates */
	public interface Handler {
		void onCameraUpdated(SystemMsgCameraUpdate header);
	}

	@Override
	public void notify(Message message, Handler listener) {
		final SystemMsgCameraUpdate header = (SystemMsgCameraUpdate) message.header;
		listener.onCameraUpdated(header);
	}

	/**
	 * Creates a new message. A convenience method, note that this has to match
	 * the implemented notify method.
	 */
	public static Message newMsg(SystemMsgCameraUpdate header) {
		// Only the header is set, because the handler takes nothing else.
		final Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}
}
