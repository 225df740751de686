/*
 * Defines the movement-update commands, packing one or two floats into a Message and dispatching
 * them to a Handler by header. UPDATE_VELOCITY, UPDATE_VX and UPDATE_VY all call onUpdateVelocity
 * with both floats, so the receiver uses the header to pick which axes to apply;
 * MovementComponent, for one, keeps only vx for UPDATE_VX.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum EntityMsgUpdateMovement implements MessageHeader<EntityMsgUpdateMovement.Handler>{
	UPDATE_VELOCITY,
	UPDATE_VX,
	UPDATE_VY,
	UPDATE_GRAVITY,
	UPDATE_VA;
	
	@Override
	public void notify(Message msg, Handler handler) {
		@SuppressWarnings("unchecked")
		EntityMsgUpdateMovement header = (EntityMsgUpdateMovement) msg.header;
		switch (header) {
		case UPDATE_VELOCITY:
		case UPDATE_VX:
		case UPDATE_VY:
			handler.onUpdateVelocity(header, msg.float1, msg.float2);
			break;
		case UPDATE_GRAVITY:
			handler.onUpdateGravity(header, msg.float1);
			break;
		case UPDATE_VA:
			handler.onUpdateVA(header, msg.float1);
			break;
		default:
			break;
		}
	}
	
	public static Message newMsg(EntityMsgUpdateMovement header, float x, float y) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = x;
		msg.float2 = y;
		return msg;
	}
	
	/**
	 * Fits UPDATE_GRAVITY and UPDATE_VA, which notify reads from float1 only.
	 */
	public static Message newMsg(EntityMsgUpdateMovement header, float val) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = val;
		return msg;
	}
	
	public interface Handler {
		void onUpdateVelocity(EntityMsgUpdateMovement header, float x, float y);
		void onUpdateGravity(EntityMsgUpdateMovement header, float gravity);
		void onUpdateVA(EntityMsgUpdateMovement header, float va);
	}
}
