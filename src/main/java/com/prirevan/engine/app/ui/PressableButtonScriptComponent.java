/*
 * Swaps the entity's image between a normal and a pressed region. It follows the PRESS and UNPRESS
 * messages that ButtonScriptComponent publishes on the same entity, so a cancelled press also
 * restores the normal image.
 */
package com.prirevan.engine.app.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class PressableButtonScriptComponent extends Component implements ScriptMsgButtonStateChange.Handler {

    private TextureRegion normal;
    private TextureRegion pressed;

    @Override
    public void reset() {
        normal = null;
        pressed = null;
    }

    @Override
    public void onButtonStateChange(ScriptMsgButtonStateChange header, boolean isClicked) {
        switch(header) {
            case PRESS:
                entity.setTextureRegion(pressed);
                break;
            case UNPRESS:
                entity.setTextureRegion(normal);
                break;

        }
    }

    @Override
    public void onLoad(Entity owner) {
        super.onLoad(owner);
        // Subscribes to the owner's messages only; these are the ones published with
        // publish(entity).
        owner.subscribe(ScriptMsgButtonStateChange.class, this);
    }

    public static PressableButtonScriptComponent acquire(TextureRegion textureRegionNormal, TextureRegion textureRegionPressed) {
        PressableButtonScriptComponent pressableButtonComponent = EnginePool.acquire(PressableButtonScriptComponent.class);
        pressableButtonComponent.normal =  textureRegionNormal;
        pressableButtonComponent.pressed = textureRegionPressed;
        return pressableButtonComponent;
    }
}
