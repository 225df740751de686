/*
 * Turns raw touches on the owning entity into press, click and cancel events. A touch down marks
 * the button pressed and widens its touch scope to the whole screen, so a release outside the
 * button still arrives. A release inside the entity's rectangle is a click and runs the listener;
 * a release elsewhere cancels. Both outcomes restore entity scope and publish UNPRESS with the
 * click flag.
 */
package com.prirevan.engine.app.ui;

import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.EntityMsgSetTouchScope;
import com.prirevan.engine.core.units.TouchComponent;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.engine.core.utils.OverlapTester;

public class ButtonScriptComponent extends Component {

    private static final String LOG_TAG = "Button";

    private Button.ClickListener clickListener;

    private boolean isPressed = false;

    /**
     * Created with the instance and untouched by reset, so a pooled component keeps the same
     * listener object that its TouchComponent holds.
     */
    public TouchListener touchListener = new TouchListener() {
        @Override
        public boolean touchDown(int x, int y, int pointer) {
            setPressed();

            return true;
        }

        @Override
        public boolean touchUp(int x, int y, int pointer) {
            boolean result = false;
            // A release without a prior press is not consumed.
            if (isPressed) {
                if (OverlapTester.pointsInRectangle(x, y, entity.x, entity.y, entity
                        .width, entity.height)) {
                    // setCancelled(true) means the release counted as a click.
                    setCancelled(true);
                } else {
                    setCancelled(false);
                }
                result = true;
            }

            return result;
        }

        @Override
        public boolean touchDragged(int x, int y, int pointer) {
            return false;
        }

        @Override
        public boolean backKeyPressed(int keycode) {
            return false;
        }
    };

    @Override
    public void reset() {
        isPressed = false;
        clickListener = null;
    }

    protected void setPressed() {
        this.isPressed = true;
        // Full-screen scope lets this component see the release even after the finger has moved
        // off the button.
        EntityMsgSetTouchScope.newMsg(EntityMsgSetTouchScope.HEADER, TouchComponent.TouchScope.FULL_SCREEN).publish(entity);
        ScriptMsgButtonStateChange.newMsg(ScriptMsgButtonStateChange.PRESS,false).publish(entity);
    }

    protected void setCancelled(boolean isClicked) {
        this.isPressed = false;
        EntityMsgSetTouchScope.newMsg(EntityMsgSetTouchScope.HEADER, TouchComponent.TouchScope.ENTITY).publish(entity);
        // A null listener still gives a normal UNPRESS message, logged as a cancel.
        if(isClicked && clickListener != null) {
            clickListener.onClick();
            Log.debug(LOG_TAG, "Button clicked: " + this);
        } else {
            Log.debug(LOG_TAG, "Button cancelled: " + this);
        }
        ScriptMsgButtonStateChange.newMsg(ScriptMsgButtonStateChange.UNPRESS, isClicked).publish(entity);
    }

    public static ButtonScriptComponent acquire(Button.ClickListener clickListener) {
        ButtonScriptComponent buttonScriptComponent = EnginePool.acquire(ButtonScriptComponent.class);
        buttonScriptComponent.clickListener = clickListener;
        return buttonScriptComponent;
    }
}
