/*
 * Spawns an animated volcano entity together with two companion entities, exp and lava, built by
 * VolcanoExp and VolcanoLava from the same position and scale. The companions and the value 0.3
 * are handed to the volcano's script component. Every spawn also passes Ach.VOLCANO to
 * AchievementManager.addAchievement.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;

public class Volcano implements Spawner {
    private TextureRegion region = Assets.getTextureRegionList(Res.VOLCANO).get(0);
    private int renderingLayerId = RenderingLayers.VOLCANO.getID();

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        final Entity entity = Entity.acquire(x, y, region, scale);
        // The companions are spawned before the volcano is registered for creation, and each
        // receives the volcano entity itself.
        final Entity exp = VolcanoExp.spawn(x, y, scale, entity);
        final Entity lava = VolcanoLava.spawn(x, y, scale, entity);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(AnimationComponent.acquire(scale));
        entity.addComponent(VolcanoScriptComponent.acquire(0.3f, exp, lava));
        entity.registerForCreation();
        AchievementManager.addAchievement(Ach.VOLCANO);
        return entity;
    }

    @Override
    public void dispose() {

    }
}
