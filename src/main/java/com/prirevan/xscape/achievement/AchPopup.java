/*
 * Spawns a UI-layer entity showing an achievement's picture, with a MovementComponent built from
 * (0, 100). AchPopupScriptComponent removes the entity once the given duration runs out.
 */
package com.prirevan.xscape.achievement;

import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

public class AchPopup {
    private static final int renderingLayerId = RenderingLayers.UI.getID();

    public static Entity spawn(float x, float y, float scale, Ach name, float duration) {
        Entity e = Entity.acquire(x, y, name.getTextureRegion(), scale);
        e.addComponent(RenderComponent.acquire(name.getTextureRegion(), renderingLayerId));
        e.addComponent(MovementComponent.acquire(0, 100));
        e.addComponent(AchPopupScriptComponent.acquire(duration));

        // Registered only after all three components are attached.
        e.registerForCreation();
        return e;
    }
}
