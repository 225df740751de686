/*
 * Defines the entity system's message headers and passes every message to the handler's
 * onRegisterEntity, with obj1 cast to Entity. Registration messages use the two-argument newMsg.
 * The one-argument form suits RECYCLE_ALL_ENTITY, whose handler ignores the entity.
 */
package com.prirevan.engine.core.entitysystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;
import com.prirevan.engine.core.units.Entity;

/**
 * Class for message events registration for entity system.
 */
public enum SystemMsgEntity implements MessageHeader<SystemMsgEntity.Handler> {


    REGISTER_FOR_REMOVAL,
    REGISTER_FOR_CREATION,
    RECYCLE_ALL_ENTITY;

    @Override
    public void notify(final Message message,final SystemMsgEntity.Handler listener) {
        // No header is filtered here; the handler's switch decides. A message built without an
        // entity passes whatever obj1 holds.
        listener.onRegisterEntity((SystemMsgEntity)message.header, (Entity)message.obj1);
    }

    public static Message newMsg(SystemMsgEntity header, Entity entity) {
        Message msg = Message.acquire();
        msg.header = header;
        msg.obj1 = entity;

        return msg;
    }

    public static Message newMsg(SystemMsgEntity header) {

        Message msg = Message.acquire();
        msg.header = header;

        return msg;
    }

    public interface Handler {

        void onRegisterEntity(final SystemMsgEntity header, Entity entity);
    }
}
