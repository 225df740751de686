/*
 * Spawns the front-page backdrop: an entity built from the FRONTPAGE region and scale, with only a
 * render component on the UI layer, queued for creation.
 */
package com.prirevan.xscape.frontpage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class FrontpageBackground implements Spawner {
  private static final TextureRegion region =
      Assets.getTextureRegion(Res.FRONTPAGE);

  /*
   * Spawn a new bg for frontpage.
   */
  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    Entity entity = Entity.acquire(x, y, region, scale);
    entity.addComponent(RenderComponent.acquire(region, RenderingLayers.UI.getID()));

    // registerForCreation hands the entity to the engine, and the entity is still returned so the
    // caller can keep a reference.
    entity.registerForCreation();

    return entity;
  }

  @Override
  public void dispose() {
  }
}
