/*
 * Defines the audio message headers and routes each message to a subscribed handler. Callers build
 * a pooled Message with newMsg, using the resource-ID overload for the play and stop headers. The
 * event system then calls notify, which sends the four enable and disable headers to
 * onSettingChange and the other five to onAudiableChange, with obj1 cast to String.
 */
package com.prirevan.engine.core.audiosystem;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

/**
 * Class for sound messaging
 */
public enum SystemMsgAudio implements MessageHeader<SystemMsgAudio.Handler> {

    PLAY_MUSIC,
    STOP_MUSIC,

    PLAY_SOUND,
    LOOP_SOUND,
    STOP_SOUND,

    ENABLE_SOUND,
    DISABLE_SOUND,
    ENABLE_MUSIC,
    DISABLE_MUSIC;


    @Override
    public void notify(final Message message, final Handler listener) {

        SystemMsgAudio msg = (SystemMsgAudio)message.header;

        switch (msg) {

            case ENABLE_SOUND:
            case DISABLE_SOUND:
            case ENABLE_MUSIC:
            case DISABLE_MUSIC:
                listener.onSettingChange(msg);
                break;
            case PLAY_MUSIC:
            case STOP_MUSIC:
            case PLAY_SOUND:
            case LOOP_SOUND:
            case STOP_SOUND:
                // Only the two-argument newMsg sets obj1. A play or stop message built with the
                // one-argument form passes whatever obj1 already holds.
                listener.onAudiableChange(msg, (String)message.obj1);
                break;
        }
    }

    /**
     * Use this form for the enable and disable headers, which carry no resource ID.
     */
    public static Message newMsg(SystemMsgAudio header) {
        Message msg = Message.acquire();
        msg.header = header;

        return msg;
    }

    public static Message newMsg(SystemMsgAudio header, String resourceID) {
        Message msg = Message.acquire();
        msg.header = header;
        msg.obj1 = resourceID;

        return msg;
    }

    public interface Handler {

        void onSettingChange(final SystemMsgAudio header);

        void onAudiableChange(final SystemMsgAudio header, final String resourceID);
    }
}
