/*
 * Spawns a background sprite from the MONSTER_BG region on the MONSTER_BG layer, with a
 * MonsterBackgroundPieceScriptComponent attached. The scrolling camera from
 * MonsterBackgroundCamera renders that layer.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class MonsterBackgroundPiece implements Spawner {

    /**
     * Loaded once at class initialization and shared by every piece.
     */
    private final static TextureRegion region = Assets.getTextureRegion(Res.MONSTER_BG);
    private static final int renderingLayerId = RenderingLayers.MONSTER_BG.getID();

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(MonsterBackgroundPieceScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {
    }
}
