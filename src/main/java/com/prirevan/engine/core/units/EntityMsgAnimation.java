package com.prirevan.engine.core.units;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * Types of messages for the animations
 */
public enum EntityMsgAnimation implements MessageHeader<EntityMsgAnimation.Handler> {

    /**
     * Starts an animation
     */
    PLAY_ANIMATION,

    /**
     * Stops an animation
     */
    STOP_ANIMATION,

    /**
     * If we decide to update the scale of the animation
     */
    UPDATE_SCALE;

    /**
     * Each header reads only the message fields filled by its matching newMsg overload.
     */
    @Override
    public void notify(Message message, Handler eventHandler) {
        EntityMsgAnimation header = ((EntityMsgAnimation) message.header);

        switch (header) {

            case PLAY_ANIMATION:
                // obj1 holds the name, boolean1 the loop flag and obj2 the callback. The callback
                // may be null; AnimationComponent checks for it.
                eventHandler.onPlayAnimation(header, (String) message.obj1, message.boolean1, (AnimationComponent.AnimationCallback) message.obj2);
                break;
            case STOP_ANIMATION:
                eventHandler.onStopAnimation(header);
                break;
            case UPDATE_SCALE:
                eventHandler.onUpdateScale(header, message.float1);
                break;
        }
    }

    /**
     * Creates a new message for update the scale of the animation
     *
     * @param header the header of the message: UPDATE_SCALE
     * @param scale  the scalar of the scale
     */
    public static Message newMsg(EntityMsgAnimation header, float scale) {
        // Only float1 is filled; use this overload with UPDATE_SCALE.
        Message message = Message.acquire();

        message.header = header;
        message.float1 = scale;

        return message;
    }

    /**
     * Creates a new message of play animation
     *
     * @param header        the header of the player (PLAY_ANIMATION)
     * @param animationName the name of the animation to play
     * @param loop          if the animation must loop or not
     * @param callback      the callback called at the end of each animation iteration
     */
    public static Message newMsg(EntityMsgAnimation header, String animationName, boolean loop, AnimationComponent.AnimationCallback callback) {
        // Use this overload with PLAY_ANIMATION; the fields here are the ones PLAY_ANIMATION reads
        // in notify.
        Message message = Message.acquire();

        message.header = header;
        message.obj1 = animationName;
        message.boolean1 = loop;
        message.obj2 = callback;

        return message;
    }

    /**
     * Creates a new message of stop animation
     *
     * @param header the header of the stop message (STOP_ANIMATION)
     */
    public static Message newMsg(EntityMsgAnimation header) {
        // STOP_ANIMATION carries no payload, only the header.
        Message message = Message.acquire();

        message.header = header;

        return message;
    }

    public interface Handler {

        void onPlayAnimation(EntityMsgAnimation header, String animationName, boolean looping, AnimationComponent.AnimationCallback callback);

        void onStopAnimation(EntityMsgAnimation header);

        void onUpdateScale(EntityMsgAnimation header, float scale);
    }
}
