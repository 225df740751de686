/*
 * Spawns the countdown entity: a UI-layer sprite that starts on the fourth image of the NUMBER
 * list. Its CountDownScriptComponent steps the image down each second and removes the entity once
 * a punch message arrives.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class CountDown implements Spawner {

    /**
     * Looked up once when the class is initialized and shared by every spawn; index 3 matches the
     * script's starting number.
     */
    private final static TextureRegion region = Assets.getTextureRegionList(Res.NUMBER).get(3);
    private static final int renderingLayerId = RenderingLayers.UI.getID();


    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(CountDownScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {
    }
}
