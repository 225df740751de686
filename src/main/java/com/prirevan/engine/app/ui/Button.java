/*
 * Builds a clickable UI entity. A render component and an optional style script handle the
 * visuals, a ButtonScriptComponent handles the press logic, and a UI-layer touch component feeds
 * it input. The style script and the button script talk through ScriptMsgButtonStateChange
 * messages published on the entity.
 */
package com.prirevan.engine.app.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.units.TouchComponent;

public class Button {

    public enum Style {
        PRESSABLE,
        TWOSTATE,
        STILL
    }

    public interface ClickListener {
        void onClick();
    }

    private Button() { }

    /**
     * regionPressed is used only by the PRESSABLE and TWOSTATE styles; TWOSTATE treats it as its
     * second state's image.
     */
    public static Entity spawn(float x, float y, float scale, TextureRegion region, TextureRegion regionPressed, ClickListener listener, Style style) {
        Entity button = Entity.acquire(x, y, region, scale);
        button.addComponent(RenderComponent.acquire(region, 0));
        switch(style) {
            case PRESSABLE:
                button.addComponent(PressableButtonScriptComponent.acquire(region, regionPressed));
                break;
            case TWOSTATE:
                button.addComponent(TwoStateButtonScriptComponent.acquire(region, regionPressed));
                break;
            // STILL adds no style script, so the image never changes, but clicks are still
            // delivered.
            case STILL:
            default:
                // do nothing, still button
        }
        ButtonScriptComponent buttonScriptComponent = ButtonScriptComponent.acquire(listener);
        button.addComponent(buttonScriptComponent);
        // The touch component starts in ENTITY scope; the button script widens and narrows it
        // while pressed.
        button.addComponent(TouchComponent.acquire(buttonScriptComponent.touchListener, TouchComponent.TouchScope.ENTITY, BaseInputSystem.TouchLayer.UI));


        button.registerForCreation();
        return button;

    }
}
