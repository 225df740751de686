/*
 * Defines the rendering commands an entity can receive. The newMsg overloads store a texture
 * region, an int, or one or two floats in a Message, and notify casts them back and calls the
 * matching Handler method. Paired headers such as ENABLE_RENDERING and DISABLE_RENDERING reach the
 * same callback, which tells them apart by the header passed in.
 */
package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum EntityMsgRendering implements MessageHeader<EntityMsgRendering.Handler>{
	UPDATE_TEXTURE,
	ENABLE_RENDERING,
	DISABLE_RENDERING,
	UPDATE_ANGLE,
	UPDATE_ANGLE_DELTA,
	SET_RENDERING_OFFSET,
	RESET_RENDERING_OFFSET,
	CHANGE_RENDERING_LAYER;

	@Override
	public void notify(Message msg, Handler handler) {
		EntityMsgRendering header = (EntityMsgRendering) msg.header;
		switch (header) {
		case UPDATE_TEXTURE:
			// obj1 is cast without a check, so an UPDATE_TEXTURE message must carry a
			// TextureRegion or null; any other object throws ClassCastException here.
			handler.onUpdateTexture(header, (TextureRegion) msg.obj1);
			break;
		case ENABLE_RENDERING:
		case DISABLE_RENDERING:
			handler.onEnableDisableRendering(header);
			break;
		case UPDATE_ANGLE:
		case UPDATE_ANGLE_DELTA:
			handler.onUpdateAngle(header, msg.float1);
			break;
		// Both offset headers read float1 and float2; the header-only newMsg does not set those
		// fields, so a reset built with it passes whatever they hold.
		case SET_RENDERING_OFFSET:
		case RESET_RENDERING_OFFSET:
			handler.onSetRenderingOffset(header, msg.float1, msg.float2);
			break;
		case CHANGE_RENDERING_LAYER:
			handler.onChangeRenderingLayer(header, msg.int1);
			break;
		default:
			break;
		}
	}
	
	public static Message newMsg(EntityMsgRendering header, TextureRegion region) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = region;
		return msg;
	}

	public static Message newMsg(EntityMsgRendering header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}

	/**
	 * Pairs with CHANGE_RENDERING_LAYER, the only header for which notify reads int1.
	 */
	public static Message newMsg(EntityMsgRendering header, int val) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.int1 = val;
		return msg;
	}
	
	public static Message newMsg(EntityMsgRendering header, float val) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = val;
		return msg;
	}
	
	public static Message newMsg(EntityMsgRendering header, float x, float y) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = x;
		msg.float2 = y;
		return msg;
	}
	
	public interface Handler {
		void onUpdateTexture(EntityMsgRendering header, TextureRegion texture);
		void onEnableDisableRendering(EntityMsgRendering header);
		void onUpdateAngle(EntityMsgRendering header, float angle);
		void onSetRenderingOffset(EntityMsgRendering header, float x, float y);
		void onChangeRenderingLayer(EntityMsgRendering header, int layerId);
	}
}
