/*
 * Spawns darts. Each call takes a pooled entity, names and indexes it, builds an inactive
 * kinematic sensor circle body, and attaches render, dart script and SPAWN_FROM_LEFT recycle
 * components before registering it. The definitions, shape and centre vector are shared fields
 * that each createBody call overwrites, and dispose frees the shape.
 */
package com.prirevan.xscape.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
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

public class Dart implements Spawner {

	private static final int renderingLayerId = RenderingLayers.ACTOR.getID();
	private static final TextureRegion region = Assets.getTextureRegion(Res.DART);
	/**
	 * Static counter shared by all Dart instances; each spawn takes the current value and then
	 * increments it.
	 */
	private static int index = 0;
	
	private BodyDef bodyDef = new BodyDef();
	private CircleShape shape = new CircleShape();
	private FixtureDef fixtureDef = new FixtureDef();
	private Vector2 center = new Vector2();

	public Dart() {
	}
	
	{
	  // A kinematic body moves only by the velocity it is given and ignores forces and gravity, so
	  // no gravity scale is set here.
	  bodyDef.active = false;
	  bodyDef.type = BodyDef.BodyType.KinematicBody;
	  
	  fixtureDef.shape = shape;
	  fixtureDef.isSensor = true;
	  
	}
	
	@Override
	public Entity spawn(float x, float y, float scale, int spawnContextKey) {
		
		Entity e = Entity.acquire(x, y, region, scale);
		e.name = GameEntityName.DART;
		e.index=index++;
		
		// Scaled sprite size; only the width is used, for the radius.
		float width = scale * region.getRegionWidth();
		float height = scale * region.getRegionHeight();
		
		e.addComponent(Box2DComponent.acquire(createBody(x, y, width, height)));
		e.addComponent(RenderComponent.acquire(region, renderingLayerId));
		e.addComponent(DartScriptComponent.acquire());
		// The recycle component is given an explicit SPAWN_FROM_LEFT type, while Crystal and
		// Rocket use the no-argument acquire.
		e.addComponent(RecycleAndHideableScriptComponent.acquire(RecycleAndHideableScriptComponent.Type.SPAWN_FROM_LEFT));
		e.registerForCreation();

		return e;
	}
	
	/**
	 * Converts the pixel position and size to physics units before building the body.
	 */
	private Body createBody(float x, float y, float width, float height) {
		  float x_ = UnitConv.pixel2phy(x);
		  float y_ = UnitConv.pixel2phy(y);
		  float width_ = UnitConv.pixel2phy(width);
		  float height_ = UnitConv.pixel2phy(height);
		  
		  bodyDef.position.set(x_, y_);
		  
		  center.set(width_ / 2, height_ / 2);
		  
		  // Radius is half the scaled width, e.g. 32 px at scale 1 gives 16 px before conversion;
		  // the circle is centred on the body position.
		  shape.setRadius(width_ / 2);
		  
		  Body body= Engine.world.createBody(bodyDef);
		  body.createFixture(fixtureDef);
		  
		  return body;
	}

	@Override
	public void dispose() {
		// Frees the shape that every dart body is built from, so call this only after the last
		// spawn.
		shape.dispose();
	}

}
