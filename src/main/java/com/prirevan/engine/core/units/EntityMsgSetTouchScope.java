/*
 * Defines a single-header message that carries a TouchScope in obj1 and hands it to
 * Handler.onSetTouchScope. notify does not switch on the header, because HEADER is the enum's only
 * constant.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;
import com.prirevan.engine.core.units.TouchComponent.TouchScope;

public enum EntityMsgSetTouchScope implements MessageHeader<EntityMsgSetTouchScope.Handler>{
	HEADER;
	
	@Override
	public void notify(Message msg, Handler handler) {
		@SuppressWarnings("unchecked")
		EntityMsgSetTouchScope header = (EntityMsgSetTouchScope) msg.header;
		// obj1 is cast without a check, so it must hold a TouchScope or null.
		handler.onSetTouchScope(header, (TouchScope) msg.obj1);
	}

	public static Message newMsg(EntityMsgSetTouchScope header, TouchScope scope) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = scope;
		return msg;
	}
	
	public interface Handler {
		void onSetTouchScope(EntityMsgSetTouchScope header, TouchScope scope);
	}
}
