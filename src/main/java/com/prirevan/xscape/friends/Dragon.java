/*
 * Builds dragon entities. spawn assembles an entity from the first dragon texture region, adds
 * rendering, physics, animation and dragon-script components, and queues it for creation. The
 * constructor sets up one BodyDef, PolygonShape and FixtureDef, and each spawn refills them, so
 * that state is shared by every dragon this spawner makes. The body starts inactive as a
 * kinematic, rotation-locked sensor, and DragonScriptComponent later activates and moves it.
 */
package com.prirevan.xscape.friends;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Dragon implements Spawner {
  private static final TextureRegion region =
      Assets.getTextureRegionList(Res.DRAGON).get(0);

  private final static int renderingLayerId = RenderingLayers.ACTOR.getID();
  /**
   * Shared by every Dragon spawner and never reset, so each spawned dragon gets a larger index
   * than the one before.
   */
  private static int index = 0;

  private BodyDef bodyDef = new BodyDef();
  private PolygonShape shape = new PolygonShape();
  private FixtureDef fixtureDef = new FixtureDef();

  private Vector2[] vertices = new Vector2[4];
  
  public Dragon() {
    for (int i = 0; i < 4; ++i) {
      vertices[i] = new Vector2();
    }

    bodyDef.type = BodyDef.BodyType.KinematicBody;

    bodyDef.fixedRotation = true;

    // An inactive body takes part in no simulation or contacts until something activates it.
    bodyDef.active = false;
    fixtureDef.shape = shape;

    // Make the fixture a sensor because we only want its presence to be
    // noted during contact events. It doesn't need to affect physics by
    // colliding, etc.
    fixtureDef.isSensor = true;
    fixtureDef.density = 1;
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    Entity entity = Entity.acquire(x, y, region, scale);
    entity.name = GameEntityName.DRAGON;
    entity.index = index++;

    float width = scale * region.getRegionWidth();
    float height = scale * region.getRegionHeight();

    entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
    entity.addComponent(Box2DComponent.acquire(createBody(x, y, width, height)));
    entity.addComponent(AnimationComponent.acquire(scale));
    entity.addComponent(DragonScriptComponent.acquire());

    entity.registerForCreation();

    return entity;
  }

  private Body createBody(float x, float y, float w, float h) {
    // Polygon vertices are body-local, so only the position carries the spawn point; both are
    // converted from pixels to physics units.
    bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));

    vertices[0].set(UnitConv.pixel2phy(76), UnitConv.pixel2phy(11));
    vertices[1].set(UnitConv.pixel2phy(211), UnitConv.pixel2phy(62));
    vertices[2].set(UnitConv.pixel2phy(112), UnitConv.pixel2phy(78));
    vertices[3].set(UnitConv.pixel2phy(62), UnitConv.pixel2phy(61));

    shape.set(vertices);

    Body body = Engine.world.createBody(bodyDef);

    // Box2D copies the shape into the new fixture, which is why the one shape can be overwritten
    // for the next dragon.
    body.createFixture(fixtureDef);

    body.setGravityScale(0);

    return body;
  }

  @Override
  public void dispose() {
    // Frees the native shape, so no spawn may follow this call.
    shape.dispose();
  }
}
