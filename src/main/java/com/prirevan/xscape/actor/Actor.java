/*
 * Builds the player entity: spawn takes an entity sized from the first region of a texture region
 * list and attaches render, movement, Box2D, animation, touch and script components, then
 * registers it for creation. The Box2D definitions and shapes are set up once in the constructor
 * and reshaped by createBody on every spawn, so they are mutable state shared by all spawns.
 * createBody also publishes the new body through ActorVariable.actorBody. dispose frees the two
 * polygon shapes, after which spawn must not be called.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.units.TouchComponent;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.GameFixtureName;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Actor implements Spawner {

	// index generator for entities
	private static int index = 0;

	// entity properties
	private TextureRegion region = Assets.getTextureRegionList(Res.MAN_RUN).get(0);
	private int renderingLayer = RenderingLayers.ACTOR.getID();
	
	// physics properties
	private BodyDef bodyDef = new BodyDef();
	/**
	 * Both shapes are resized in createBody on every spawn and freed in dispose.
	 */
	private PolygonShape bodyShape = new PolygonShape();
	private PolygonShape footSensorShape = new PolygonShape();
	private FixtureDef bodyFixture = new FixtureDef();
	private FixtureDef footSensorFixture = new FixtureDef();
	
	// vector for reusing
	private Vector2 bodyCenter = new Vector2();
	private Vector2 footSensorCenter = new Vector2();

	public Actor() {
		// set static physics properties
		bodyDef.fixedRotation = true;
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// Bodies are created inactive, so they take no part in the simulation until something
		// activates them.
		bodyDef.active = false;
		
		bodyFixture.shape = bodyShape;
		bodyFixture.density = 1f;
		// Zero friction lets the body slide along surfaces without being slowed by contact.
		bodyFixture.friction = 0.0f;
		
		footSensorFixture.shape = footSensorShape;
		// As a sensor this fixture only reports contacts and produces no collision response.
		footSensorFixture.isSensor = true;
	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, region, scale);
		entity.name = GameEntityName.ACTOR;
		entity.index = index++;
		// Size in pixels; a 32x48 region at scale 2 gives 64x96.
		float width = scale * region.getRegionWidth();
		float height = scale * region.getRegionHeight();

		entity.addComponent(RenderComponent.acquire(region, renderingLayer));
		entity.addComponent(MovementComponent.acquire(0f, 0f));
		
		// x is taken as the horizontal centre, so the left edge x - width / 2 is passed; y is
		// passed unchanged as the bottom edge.
		Body body = createBody(x - width / 2, y, width, height);

		entity.addComponent(Box2DComponent.acquire(body));
		entity.addComponent(AnimationComponent.acquire(scale));
		
		// add script
		ActorScriptComponent script = ActorScriptComponent.acquire();
		// add touch component
		entity.addComponent(TouchComponent.acquire(script, TouchComponent.TouchScope.FULL_SCREEN,
				BaseInputSystem.TouchLayer.HIGH));
		// The same script instance that handles touches is also added as its own component.
		entity.addComponent(script);

		// Called only after every component has been attached.
		entity.registerForCreation();
		return entity;
	}

	private Body createBody(float x, float y, float width, float height) {
		// set physics properties to change according to entity's size
		bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));
		float hw= UnitConv.pixel2phy(width/2);
		float hh = UnitConv.pixel2phy(height/2);
		bodyCenter.set(hw, hh);
		// A box with half sizes hw, hh centred at (hw, hh) covers body-local 0..2hw by 0..2hh,
		// matching the sprite above the bottom-left origin.
		bodyShape.setAsBox(hw, hh, bodyCenter, 0);
		footSensorCenter.set(hw, 0);
		// The foot sensor is a full-width strip 0.01 units tall centred on the body's bottom edge.
		footSensorShape.setAsBox(hw, 0.005f, footSensorCenter, 0);
		
		Body body = Engine.world.createBody(bodyDef);
		// Overwritten on each spawn, so it holds the most recently created actor body.
		ActorVariable.actorBody = body;
		
		Fixture bodyF = body.createFixture(bodyFixture);
		// These user-data tags tell the collision scripts which of the two fixtures is involved.
		bodyF.setUserData(GameFixtureName.ACTOR_BODY);
		Fixture footSensorF = body.createFixture(footSensorFixture);
		footSensorF.setUserData(GameFixtureName.ACTOR_FOOT_SENSOR);
		
		return body;
	}

	@Override
	public void dispose() {
		bodyShape.dispose();
		footSensorShape.dispose();
	}
}
