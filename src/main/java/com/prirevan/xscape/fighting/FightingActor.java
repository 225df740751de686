/*
 * Spawns the player's fighting figure on the FIGHTING_ACTOR layer, starting from the
 * MAN_FIGHTING_START image. It gets render, animation and movement components and a
 * FightingActorScriptComponent that reacts to the punch outcome. The returned entity can be passed
 * to FightingMonster.spawn as the actor the monster positions itself against.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class FightingActor implements Spawner {

    /**
     * Resolved once at class initialization and shared by every spawned actor.
     */
    private final static TextureRegion region = Assets.getTextureRegion(Res.MAN_FIGHTING_START);
    private final static int renderingLayerId = RenderingLayers.FIGHTING_ACTOR.getID();

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(AnimationComponent.acquire(scale));
        entity.addComponent(MovementComponent.acquire(0, 5f));
        entity.addComponent(FightingActorScriptComponent.acquire());

        entity.registerForCreation();

        return entity;
    }

    @Override
    public void dispose() {

    }
}
