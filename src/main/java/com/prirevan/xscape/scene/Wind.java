/*
 * Spawns wind entities. Each one gets a render slot, an animation, a script, and an inactive,
 * gravity-free, fixed-rotation dynamic sensor body. One body definition, shape, fixture definition
 * and centre vector are reused across spawns and set again for each body in createBody. dispose
 * frees the shared shape. A static counter gives each entity an increasing index shared across all
 * Wind instances.
 */
package com.prirevan.xscape.scene;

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

public class Wind implements Spawner {

	private static final TextureRegion region = Assets.getTextureRegionList(
			Res.WIND).get(0);
	private static final int renderingLayerId = RenderingLayers.WIND.getID();
	private static int index = 0;

	// temp variables
	private BodyDef bodyDef;
	private PolygonShape shape;
	private FixtureDef fixtureDef;
	private Vector2 center;

	public Wind() {
		bodyDef = new BodyDef();
		shape = new PolygonShape();
		fixtureDef = new FixtureDef();
		center = new Vector2();

		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.fixedRotation = true;
		bodyDef.active = false;
		fixtureDef.shape = shape;
		fixtureDef.isSensor = true;
		fixtureDef.density = 1f;
	}

	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, region, scale);
		entity.name = GameEntityName.WIND;
		entity.index = index++;

		// Pixel size of the scaled region, used only to size the body's box.
		float w = scale * region.getRegionWidth();
		float h = scale * region.getRegionHeight();

		entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
		entity.addComponent(Box2DComponent.acquire(createBody(x, y, w, h)));
		entity.addComponent(AnimationComponent.acquire(scale));
		entity.addComponent(WindScriptComponent.acquire());

		// register entity to be created
		entity.registerForCreation();

		// return the new entity
		return entity;
	}

	private Body createBody(float x, float y, float w, float h) {
		// set box2d shape size
		bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));
		// The box is centred at half the size, so the body origin at (x, y) sits at its corner. It
		// is 70% as wide and 88% as tall as the sprite, e.g. a 100 by 50 pixel sprite gets a 70 by
		// 44 pixel sensor.
		center.set(UnitConv.pixel2phy(w / 2), UnitConv.pixel2phy(h / 2));
		shape.setAsBox(UnitConv.pixel2phy(w / 2) * 0.7f,
				UnitConv.pixel2phy(h / 2) * 0.88f, center, 0);

		// create the body
		Body body = Engine.world.createBody(bodyDef);
		body.createFixture(fixtureDef);
		// With gravity scale 0 the sensor does not fall, so only the velocities set by its script
		// move it.
		body.setGravityScale(0);

		return body;
	}

	@Override
	public void dispose() {
		shape.dispose();
	}

}
