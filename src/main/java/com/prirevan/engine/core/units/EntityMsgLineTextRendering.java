/*
 * Defines the message headers that update a line-text renderer, packs an index array and a visible
 * length into a Message, and unpacks them to a Handler. newMsg writes obj1 and int1, and notify
 * reads them back for UPDATE_RENDERING_INDEX_ARRAY.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum EntityMsgLineTextRendering implements MessageHeader<EntityMsgLineTextRendering.Handler>{
	UPDATE_RENDERING_INDEX_ARRAY,
	UPDATE_RENDERING_TEXTURE_REGIONS;
	
	@Override
	public void notify(Message msg, Handler handler) {
		@SuppressWarnings("unchecked")
		EntityMsgLineTextRendering header = (EntityMsgLineTextRendering) msg.header;
		switch (header) {
		case UPDATE_RENDERING_INDEX_ARRAY:
			handler.onRenderingIndexArrayUpdate(header, (int[]) msg.obj1, msg.int1);
			break;
		// UPDATE_RENDERING_TEXTURE_REGIONS shares the default branch, so notify calls no handler
		// method for it.
		case UPDATE_RENDERING_TEXTURE_REGIONS:
		default:
			break;
		}
	}

	public static Message newMsg(EntityMsgLineTextRendering header, int[] indexArray, int renderingLength) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = indexArray;
		msg.int1 = renderingLength;
		return msg;
	}
	
	public interface Handler {
		void onRenderingIndexArrayUpdate(EntityMsgLineTextRendering header, int[] indexArray, int renderingLength);
	}
}
