package com.prirevan.engine.core.physicssystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/** Messages for physics system */
public enum SystemMsgPhysics implements MessageHeader<SystemMsgPhysics.Handler> {

	/** Add an object to the physics engine moveable list */
	ADD_MOVEABLE,
	/** Remove an object from the physics engine moveable list */
	REMOVE_MOVEABLE,
	/** Add an object to the physics engine collidable list */
	ADD_COLLIDABLE,
	/** Remove an object from the physics engine collidable list */
	REMOVE_COLLIDABLE,
	/** kind of game loop for unstable frames **/
	STABLE;

	/** Handler for the physics system messages */
	public interface Handler {
		void onMoveableChange(SystemMsgPhysics message, Moveable moveable);

		void onCollidableChange(SystemMsgPhysics message, Collidable collidable,
				int group);

		void onStable(SystemMsgPhysics message, boolean isStable);
	}

	@Override
	public void notify(Message message, Handler listener) {
		// Each case reads only the message fields its matching newMsg sets; a header sent with the
		// wrong newMsg overload fails the cast or passes a default value.
		final SystemMsgPhysics header = (SystemMsgPhysics) message.header;

		switch (header) {
		case ADD_MOVEABLE:
		case REMOVE_MOVEABLE:
			// obj1 must hold a Moveable.
			listener.onMoveableChange(header, (Moveable) message.obj1);
			break;

		case ADD_COLLIDABLE:
		case REMOVE_COLLIDABLE:
			// obj1 must hold a Collidable and int1 the group.
			listener.onCollidableChange(header, (Collidable) message.obj1,
					message.int1);
			break;

		case STABLE:
			// boolean1 true turns on fixed-step mode, false turns it off.
			listener.onStable(header, message.boolean1);
			break;
		}
	}

	/**
	 * Creates a new message. A convenience method, note that this has to match
	 * the implemented notify method.
	 */
	public static Message newMsg(SystemMsgPhysics header, Moveable moveable) {
		// Only obj1 is set; pair this with ADD_MOVEABLE or REMOVE_MOVEABLE.
		final Message msg = Message.acquire();
		msg.header = header;
		msg.obj1 = moveable;
		return msg;
	}

	/**
	 * Creates a new message. A convenience method, note that this has to match
	 * the implemented notify method.
	 */
	public static Message newMsg(SystemMsgPhysics header, boolean isStabled) {
		// Only boolean1 is set; pair this with STABLE.
		final Message msg = Message.acquire();
		msg.header = header;
		msg.boolean1 = isStabled;
		return msg;
	}

	/**
	 * Creates a new message. A convenience method, note that this has to match
	 * the implemented notify method.
	 */
	public static Message newMsg(SystemMsgPhysics header,
			Collidable collidable, int group) {
		// Pair this with ADD_COLLIDABLE or REMOVE_COLLIDABLE.
		final Message msg = Message.acquire();
		msg.header = header;

		msg.obj1 = collidable;
		msg.int1 = group;
		return msg;
	}
}
