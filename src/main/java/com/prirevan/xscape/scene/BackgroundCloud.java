/*
 * Spawns a background cloud whose picture is chosen by id from the cloud frame list, and whose
 * script then holds its horizontal position relative to the camera.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class BackgroundCloud implements Spawner {

    private static final int renderingLayerId = RenderingLayers.CLOUDS_TOP.getID();

    @Override
    public void dispose() {
    }

    @Override
    public Entity spawn(float x, float y, float worldScale, int id) {
        // id indexes the frame list directly, so it must be within that list's size.
        final TextureRegion textureRegion = Assets.getTextureRegionList(Res.BG_CLOUD).get(id);
        final Entity entity = Entity.acquire(x, y, textureRegion, worldScale);
        entity.addComponent(RenderComponent.acquire(textureRegion, renderingLayerId));
        entity.addComponent(BackgroundCloudScriptComponent.acquire(x));
        entity.registerForCreation();
        return entity;
    }
}
