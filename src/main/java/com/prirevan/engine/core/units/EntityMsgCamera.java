package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * Messages specific for cameras, handled by {@link CameraComponent}.
 */
public enum EntityMsgCamera implements MessageHeader<EntityMsgCamera.Handler> {

    /**
     * When the entity updates the camera position
     */
    UPDATE_CAMERA,

    /**
     * When we want to zoom in or out the camera
     */
    ZOOM_CAMERA;

    @Override
    public void notify(Message message, Handler handler) {
        EntityMsgCamera header = ((EntityMsgCamera) message.header);

        switch (header) {

            case UPDATE_CAMERA:
                // UPDATE_CAMERA carries no payload; the handler reads the entity position itself.
                handler.onUpdateCamera(header);
                break;
            case ZOOM_CAMERA:
                handler.onZoomCamera(header, message.float1);
                break;
        }
    }

    /**
     * Creates a new message with the given header
     *
     * @param header the header of the message
     */
    public static Message newMsg(EntityMsgCamera header) {
        Message message = Message.acquire();

        message.header = header;

        return message;
    }

    /**
     * Creates a new message with the given header
     *
     * @param header the header of the message
     * @param zoom   the zoom factor
     */
    public static Message newMsg(EntityMsgCamera header, float zoom) {
        // float1 carries the zoom factor that ZOOM_CAMERA reads in notify.
        Message message = Message.acquire();

        message.header = header;
        message.float1 = zoom;

        return message;
    }

    /**
     * Interface to implement by handlers that want to be notified
     * of camera messages, like {@link CameraComponent}
     */
    public interface Handler {

        void onUpdateCamera(EntityMsgCamera msg);

        void onZoomCamera(EntityMsgCamera msg, float zoom);
    }
}
