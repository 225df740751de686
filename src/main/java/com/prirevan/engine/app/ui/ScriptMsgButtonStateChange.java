/*
 * Message headers for a button being pressed and released, carrying whether the release counted as
 * a click.
 */
package com.prirevan.engine.app.ui;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;

public enum ScriptMsgButtonStateChange implements MessageHeader<ScriptMsgButtonStateChange.Handler> {
    PRESS, UNPRESS;

    @Override
    public void notify(Message msg, ScriptMsgButtonStateChange.Handler handler) {
        // The click flag travels in the message's boolean1 slot, set by newMsg.
        handler.onButtonStateChange((ScriptMsgButtonStateChange) msg.header, msg.boolean1);
    }

    public interface Handler {
        void onButtonStateChange(ScriptMsgButtonStateChange header, boolean isClicked);
    }

    /**
     * Takes a pooled Message and fills in the header and click flag, for the caller to publish.
     */
    public static Message newMsg(ScriptMsgButtonStateChange newState, boolean isClicked) {
        Message msg = Message.acquire();
        msg.header = newState;
        msg.boolean1 = isClicked;
        return msg;
    }

}
