/*
 * Builds a sensor spring entity from one texture region. spawn moves the given top-edge y down by
 * the scaled height. It then acquires an entity with render, physics, animation, spring-script and
 * recycle components, and registers it for creation. createBody converts the pixel rectangle to
 * physics units and builds the body from definition objects that each instance keeps and reuses
 * for every spawn. The static index counter numbers springs across all instances. dispose frees
 * the polygon shape that every createBody call uses.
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
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Spring implements Spawner {
	private static final TextureRegion region = Assets.getTextureRegionList(
			Res.SPRING).get(0);
	private static final int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS
			.getID();
	/**
	 * These definitions are reused for every body this spawner creates: the constructor fixes
	 * type, activity and sensor flag, and createBody overwrites only position and box size.
	 */
	private BodyDef bodyDef = new BodyDef();
	private PolygonShape shape = new PolygonShape();
	private FixtureDef fixtureDef = new FixtureDef();
	private Vector2 center = new Vector2();

	private static int index = 0;

	public Spring() {
		// The body starts inactive, so it takes no part in the simulation until something
		// activates it.
		bodyDef.active = false;
		bodyDef.type = BodyDef.BodyType.DynamicBody;

		fixtureDef.shape = shape;
		// As a sensor the fixture reports contacts but produces no collision response.
		fixtureDef.isSensor = true;
	}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		float width, height;

		width = region.getRegionWidth() * scale;
		height = region.getRegionHeight() * scale;
		// Example: region height 32 at scale 2 gives height 64, so a top edge at y = 500 puts the
		// spring's bottom at 436.
		y = y - height;// the given y is the top edge

		Entity spring = Entity.acquire(x, y, region, scale);
		spring.name = GameEntityName.SPRING;
		// The counter is static and post-incremented, so the first spring from any Spring instance
		// gets index 0, the next 1, and so on.
		spring.index = index++;
		spring.addComponent(RenderComponent.acquire(region, renderingLayerId));
		spring.addComponent(Box2DComponent
				.acquire(createBody(x, y, width, height)));
		spring.addComponent(AnimationComponent.acquire(scale));
		spring.addComponent(SpringScriptComponent.acquire());
		spring.addComponent(RecycleAndHideableScriptComponent.acquire());

		spring.registerForCreation();
		return spring;
	}

	private Body createBody(float x, float y, float width, float height) {
		float phy_X = UnitConv.pixel2phy(x);
		float phy_Y = UnitConv.pixel2phy(y);
		float phy_width = UnitConv.pixel2phy(width);
		float phy_height = UnitConv.pixel2phy(height);

		bodyDef.position.set(phy_X, phy_Y);
		// Offsetting the box center by half its size makes the box span from the body position to
		// position plus width and height. Example: width 2 and height 1 give center (1, 0.5) and a
		// box from (x, y) to (x + 2, y + 1).
		center.set(phy_width / 2.0f, phy_height / 2.0f);
		shape.setAsBox(phy_width / 2.0f, phy_height / 2.0f, center, 0.f);
		Body body = Engine.world.createBody(bodyDef);
		body.createFixture(fixtureDef);
		// A gravity scale of zero makes this dynamic body ignore world gravity.
		body.setGravityScale(0);// keep the spring from falling
		return body;
	}

	/**
	 * Call only once no more springs will be spawned, since every createBody attaches this same
	 * shape.
	 */
	public void dispose() {
		shape.dispose();
	}

}
