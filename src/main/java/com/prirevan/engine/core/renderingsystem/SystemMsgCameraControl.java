package com.prirevan.engine.core.renderingsystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/** System message headers for camera control, i.e. perspective change */
public enum SystemMsgCameraControl implements
		MessageHeader<SystemMsgCameraControl.Handler> {

	/** Zoom the active camera */
	ZOOM_CAMERA;

	/** Messages handler class for the camera control system */
	public interface Handler {
		void onZoomCamera(SystemMsgCameraControl header, float amount);
	}

	@Override
	public void notify(Message message, Handler listener) {
		final SystemMsgCameraControl header = (SystemMsgCameraControl) message.header;

		switch (header) {
		case ZOOM_CAMERA:
			// float1 carries the zoom amount set by newMsg.
			listener.onZoomCamera(header, message.float1);
			break;
		}
	}

	/**
	 * Creates a new message. A convenience method, note that this has to match
	 * the implemented notify method.
	 */
	public static Message newMsg(SystemMsgCameraControl header, float zoomAmount) {
		final Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = zoomAmount;
		return msg;
	}
}
