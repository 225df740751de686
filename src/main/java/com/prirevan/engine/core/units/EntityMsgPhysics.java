/*
 * Defines the physics commands an entity can receive. The newMsg overloads pack up to three floats
 * into a Message, and notify sends each header to one Handler method. Several headers share one
 * callback and pass themselves along, so the handler must switch on the header to tell, for
 * example, MODIFY_VX from MODIFY_VY. The caller must pick the overload that fills every field
 * notify reads for the chosen header.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum EntityMsgPhysics implements MessageHeader<EntityMsgPhysics.Handler>{
	APPLY_FORCE,
	MODIFY_VELOCITY,
	MODIFY_VX,
	MODIFY_VY,
	MODIFY_VA,
	SET_GRAVITY_SCALE,
	SET_TRANSFORM_X,
	SET_TRANSFORM_Y,
	SET_TRANSFORM,
	SET_ACTIVE,
	SET_INACTIVE;

	@Override
	public void notify(Message msg, Handler handler) {
		@SuppressWarnings("unchecked")
		EntityMsgPhysics header = (EntityMsgPhysics) msg.header;
		switch (header) {
		case MODIFY_VELOCITY:
		case MODIFY_VX:
		case MODIFY_VY:
			handler.onModifyVelocity(header, msg.float1, msg.float2);
			break;
		case MODIFY_VA:
			handler.onModifyAngularVelocity(header, msg.float1);
			break;
		case SET_GRAVITY_SCALE:
			handler.onSetGravityScale(header, msg.float1);
			break;
		// These three headers read float3, so they should be built with the three-float newMsg;
		// the two-float overload does not set float3.
		case SET_TRANSFORM:
		case SET_TRANSFORM_X:
		case SET_TRANSFORM_Y:
			handler.onSetTransform(header, msg.float1, msg.float2, msg.float3);
			break;
		case SET_ACTIVE:
		case SET_INACTIVE:
			handler.onSetActive(header);
			break;
		case APPLY_FORCE:
			handler.onApplyForce(header, msg.float1, msg.float2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fits the headers that notify reads from float1 and float2, namely the velocity ones and
	 * APPLY_FORCE.
	 */
	public static Message newMsg(EntityMsgPhysics header, float x, float y) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = x;
		msg.float2 = y;
		return msg;
	}
	
	public static Message newMsg(EntityMsgPhysics header, float x, float y, float angle) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = x;
		msg.float2 = y;
		msg.float3 = angle;
		return msg;
	}
	
	/**
	 * Fits MODIFY_VA and SET_GRAVITY_SCALE, whose handlers take only float1.
	 */
	public static Message newMsg(EntityMsgPhysics header, float val) {
		Message msg = Message.acquire();
		msg.header = header;
		msg.float1 = val;
		return msg;
	}

	/**
	 * For SET_ACTIVE and SET_INACTIVE, which carry no payload.
	 */
	public static Message newMsg(EntityMsgPhysics header) {
		Message msg = Message.acquire();
		msg.header = header;
		return msg;
	}
	
	public interface Handler {
		void onModifyVelocity(EntityMsgPhysics header, float x, float y);
		void onModifyAngularVelocity(EntityMsgPhysics header, float va);
		void onSetTransform(EntityMsgPhysics header, float x, float y, float angle);
		void onSetActive(EntityMsgPhysics header);
		void onSetGravityScale(EntityMsgPhysics header, float val);
		void onApplyForce(EntityMsgPhysics header, float x, float y);
	}
}
