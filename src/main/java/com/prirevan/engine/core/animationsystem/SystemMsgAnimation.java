/*
 * Animation message headers. Dispatch hands the header and the Animatable held in obj1 to the
 * handler. newMsg builds such a message; obj1 must hold an Animatable, or the cast in notify
 * fails.
 */
package com.prirevan.engine.core.animationsystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * Messages related to animations.
 *
 */
public enum SystemMsgAnimation implements MessageHeader<SystemMsgAnimation.Handler>{
	
	ADD_ANIMATABLE,
	REMOVE_ANIMATABLE,
	;

	public static interface Handler {
		void onAnimatableChange(SystemMsgAnimation header, Animatable animatable);
	}

	@Override
	public void notify(Message message, Handler listener) {
		listener.onAnimatableChange((SystemMsgAnimation) message.header, (Animatable) message.obj1);		
	}
	
	public static Message newMsg(SystemMsgAnimation header, Animatable animatable) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = animatable;
		return msg;
	}
	
}
