/*
 * Spawns rockets in the same steps as crystals: a pooled entity with a name and index, an inactive
 * dynamic sensor body with gravity scale 0, then render, rocket script and recycle components
 * before registration. The body is a fixed five-point polygon given in sprite pixels, so its
 * outline does not follow the scale argument even though width and height are computed and passed
 * to createBody.
 */
package com.prirevan.xscape.items;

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
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Rocket implements Spawner {
	
	private static final int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS.getID();
	private static final TextureRegion region = Assets.getTextureRegion(Res.ROCKET);
	/**
	 * Static counter shared by all Rocket instances; each spawn takes the current value and then
	 * increments it.
	 */
	private static int index = 0;

	private BodyDef bodyDef = new BodyDef();
	private PolygonShape shape = new PolygonShape();
	private FixtureDef fixtureDef = new FixtureDef();
	/**
	 * Five vertex vectors, allocated once in the constructor and overwritten by each createBody
	 * call.
	 */
	private Vector2[] vertices = new Vector2[5];

	public Rocket() {
	  for (int i = 0; i < 5; i++) {
	    vertices[i] = new Vector2();
	  }
	  
	}
	
	{
	  // Bodies are built inactive and dynamic; the sensor fixture reports overlaps without a
	  // collision response.
	  bodyDef.active = false;
	  bodyDef.type = BodyDef.BodyType.DynamicBody;
	  
	  fixtureDef.shape = shape;
	  fixtureDef.isSensor = true;
	 
	  
	}
	
	@Override
	public Entity spawn(float x, float y, float scale, int spawnContextKey) {
		
		Entity e = Entity.acquire(x, y, region, scale);
		e.name = GameEntityName.ROCKET;
		e.index = index++;
		
		float width = scale * region.getRegionWidth();
		float height = scale * region.getRegionHeight();

		e.addComponent(Box2DComponent.acquire(createBody(x, y, width, height)));
		e.addComponent(RenderComponent.acquire(region, renderingLayerId));
		e.addComponent(RocketScriptComponent.acquire());
		e.addComponent(RecycleAndHideableScriptComponent.acquire());
		e.registerForCreation();

		return e;
	}
	
	private Body createBody(float x, float y, float width, float height) {
		  float x_ = UnitConv.pixel2phy(x);
		  float y_ = UnitConv.pixel2phy(y);
		  
		  bodyDef.position.set(x_, y_);
		  
		  // rocket outline in sprite pixel coordinates
		  vertices[0].set(UnitConv.pixel2phy(42), UnitConv.pixel2phy(10));
		  vertices[1].set(UnitConv.pixel2phy(85), UnitConv.pixel2phy(14));
		  vertices[2].set(UnitConv.pixel2phy(111), UnitConv.pixel2phy(36));
		  vertices[3].set(UnitConv.pixel2phy(75), UnitConv.pixel2phy(38));
		  vertices[4].set(UnitConv.pixel2phy(41), UnitConv.pixel2phy(25));
		  // Loads the five converted points into the shared shape; Box2D polygons must be convex
		  // and allow at most eight vertices.
		  shape.set(vertices);

		  Body body = Engine.world.createBody(bodyDef);
		  body.createFixture(fixtureDef);
		  body.setGravityScale(0);//not affected by gravity
		  
		  return body;
	}

	@Override
	public void dispose() {
		// Frees the shape that every rocket body is built from, so call this only after the last
		// spawn.
		shape.dispose();
	}

}
