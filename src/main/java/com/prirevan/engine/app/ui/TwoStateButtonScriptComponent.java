package com.prirevan.engine.app.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

/**
 * Toggle button visuals. Each UNPRESS with the click flag set flips the state between two values
 * and shows that state's region. A PRESS, or a cancelled release, leaves both the image and the
 * state unchanged. The state starts at STATE_1 and returns to it on reset. Button.spawn passes the
 * normal region as state1, so the first click shows state2.
 */
public class TwoStateButtonScriptComponent extends Component implements ScriptMsgButtonStateChange.Handler{

    public enum State {
        STATE_1,
        STATE_2;

        /**
         * The switch covers both constants, so the result is never null.
         */
        State flip() {
            State result = null;
            switch (this) {
                case STATE_1:
                    result = STATE_2;
                    break;
                case STATE_2:
                    result = STATE_1;
                    break;
            }
            return result;
        }
    }

    private TextureRegion state1;
    private TextureRegion state2;

    private State state = State.STATE_1;

    @Override
    public void reset() {
        state1 = null;
        state2 = null;
        state = State.STATE_1;
    }

    /**
     * Callers can read the current toggle value, for example after a click.
     */
    public State getState() {
        return state;
    }

    @Override
    public void onButtonStateChange(ScriptMsgButtonStateChange header, boolean isClicked) {
        switch (header) {
            case UNPRESS:
                // A press that ends off the button does not toggle.
                if (isClicked) {
                    state = state.flip();
                    if (state == State.STATE_1) {
                        entity.setTextureRegion(state1);
                    } else {
                        entity.setTextureRegion(state2);
                    }
                }
                break;
        }
    }

    @Override
    public void onLoad(Entity owner) {
        super.onLoad(owner);
        owner.subscribe(ScriptMsgButtonStateChange.class, this);
    }

    public static TwoStateButtonScriptComponent acquire(TextureRegion state1, TextureRegion state2) {
        TwoStateButtonScriptComponent component = EnginePool.acquire(TwoStateButtonScriptComponent.class);
        component.state1 = state1;
        component.state2 = state2;
        return component;
    }
}
