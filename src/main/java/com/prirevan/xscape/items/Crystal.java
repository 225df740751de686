/*
 * Spawns crystal pickups. Each call takes a pooled entity, gives it a name and a running index,
 * builds a sensor box body in physics units, and attaches render, script and recycle components
 * before registering it. The body definition, shape, fixture definition and centre vector are
 * shared fields that each createBody call overwrites, and dispose frees the shape.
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

public class Crystal implements Spawner {
	
	private static final int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS.getID();
	private static final TextureRegion region = Assets.getTextureRegion(Res.CRYSTAL);
	/**
	 * Static counter shared by all Crystal instances; each spawn takes the current value and then
	 * increments it.
	 */
	private static int index = 0;

	private BodyDef bodyDef = new BodyDef();
	private PolygonShape shape = new PolygonShape();
	private FixtureDef fixtureDef = new FixtureDef();
	private Vector2 center = new Vector2();

	public Crystal() {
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
		e.name = GameEntityName.CRYSTAL;
		e.index = index++;
		
		// Scaled sprite size, e.g. a 40 px region at scale 1.5 gives 60 px.
		float width = scale * region.getRegionWidth();
		float height = scale * region.getRegionHeight();

		// The body is sized from the scaled width and height computed above.
		e.addComponent(Box2DComponent.acquire(createBody(x, y, width, height)));
		e.addComponent(RenderComponent.acquire(region, renderingLayerId));
		e.addComponent(CrystalScriptComponent.acquire());
		e.addComponent(RecycleAndHideableScriptComponent.acquire());
		e.registerForCreation();

		return e;
	}

	private Body createBody(float x, float y, float width, float height) {
		  float x_ = UnitConv.pixel2phy(x);
		  float y_ = UnitConv.pixel2phy(y);
		  float width_ = UnitConv.pixel2phy(width);
		  float height_= UnitConv.pixel2phy(height);
		  
		  bodyDef.position.set(x_, y_);
		  
		  // The box is offset by half its size, so it spans from the body position to width by
		  // height rather than being centred on it.
		  center.set(width_ / 2, height_ / 2);
		  shape.setAsBox(width_ / 2, height_ / 2, center, 0);

		  Body body = Engine.world.createBody(bodyDef);
		  body.createFixture(fixtureDef);
		  
		  // A gravity scale of 0 stops the dynamic body from falling.
		  body.setGravityScale(0);
		  
		  return body;
	}

	@Override
	public void dispose() {
		// Frees the shape that every body is built from, so call this only after the last spawn.
		shape.dispose();
	}

}
