/*
 * Defines the four rendering message kinds and turns each pooled Message into a call on a Handler.
 * Renderable messages carry the renderable in obj1. Camera messages carry the camera in obj1 and
 * its layer in int1. notify casts obj1 according to the header, so each message must be built with
 * the matching newMsg overload.
 */
package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum SystemMsgRendering implements MessageHeader<SystemMsgRendering.Handler> {

	ADD_RENDERABLE, REMOVE_RENDERABLE,
	ADD_CAMERA, REMOVE_CAMERA,

	;

	public interface Handler {
		public void onRenderableChange(SystemMsgRendering header, Renderable renderable);
		public void onCameraChange(SystemMsgRendering header, OrthographicCamera camera, int layer);
	}

	@Override
	public void notify(Message msg, Handler target) {
		final SystemMsgRendering header = (SystemMsgRendering) msg.header;

		switch (header) {
		case ADD_RENDERABLE:
		case REMOVE_RENDERABLE:
			target.onRenderableChange(header, (Renderable) msg.obj1);
			break;

		case ADD_CAMERA:
		case REMOVE_CAMERA:
			target.onCameraChange(header, (OrthographicCamera) msg.obj1, msg.int1);
			break;

		// None of the four headers reaches this branch.
		default:
			break;
		}
	}

	/*
	 * Convenience
	 */

	public static Message newMsg(SystemMsgRendering header, Renderable renderable) {
		// Only header and obj1 are set here; int1 is not touched by this overload.
		final Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = renderable;
		return msg;
	}

	public static Message newMsg(SystemMsgRendering header, OrthographicCamera camera, int layer) {
		final Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = camera;
		msg.int1 = layer;
		return msg;
	}

}
