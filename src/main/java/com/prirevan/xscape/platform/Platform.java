/*
 * Base spawner for platform entities: it picks a texture region by type, bottom-aligns the sprite
 * at the requested point, and builds an inactive Box2D body whose only fixture is a horizontal
 * edge. Subclasses change the region through getRegion, the body type through bodyDef, or the body
 * through createBody. One BodyDef, EdgeShape and FixtureDef are reused for every spawn, so each
 * createBody call overwrites the previous settings.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.GameEntityCategory;
import com.prirevan.xscape.RenderingLayers;

public class Platform implements Spawner {

	/**
	 * Static, so it is shared by all Platform instances and subclasses; each spawned platform
	 * takes the next value.
	 */
	private static int index = 0;
	public static float PLATFORM_OFFSET_PX = 24f; // 平台线距贴图顶部的偏移

	private int renderingLayer = RenderingLayers.PLATFORMS.getID();
	
	protected BodyDef bodyDef;
	private EdgeShape shape;
	protected FixtureDef fixtureDef;

	public Platform() {
		bodyDef = new BodyDef();
		bodyDef.active = false;
		
		shape = new EdgeShape();
		fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
	}


	/**
	 * 子类可重写
	 * 
	 */
	protected TextureRegion getRegion(int type) {
		return Assets.getTextureRegion(PlatformType.getTextureName(type));
	}

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		final TextureRegion region = getRegion(type);

		final float width = scale * region.getRegionWidth();
		final float height = scale * region.getRegionHeight();

		// The caller's gy marks the bottom edge; gy 500 with a 40-high region at scale 1 places
		// the entity at 500 - 40 = 460.
		gy -= height; // 底部对齐

		Entity e = Entity.acquire(gx, gy, region, scale);
		e.category = GameEntityCategory.PLATFORM;
		e.index = index++;
		
		e.addComponent(RenderComponent.acquire(region, renderingLayer));
		Body b = this.createBody(gx, gy, width, height);
		e.addComponent(Box2DComponent.acquire(b));
		e.addComponent(RecycleAndHideableScriptComponent.acquire());

		e.registerForCreation();

		return e;
	}

	/**
	 * 子类可扩展
	 */
	protected Body createBody(float gx, float gy, float width, float height) {

		bodyDef.position.set(UnitConv.pixel2phy(gx), UnitConv.pixel2phy(gy));
		// The edge spans the full width at height - PLATFORM_OFFSET_PX from the body origin; for a
		// 50-high sprite that is 26 before pixel2phy converts it.
		shape.set(0, UnitConv.pixel2phy(height - PLATFORM_OFFSET_PX),
				UnitConv.pixel2phy(width), UnitConv.pixel2phy(height
						- PLATFORM_OFFSET_PX));

		// body在这里创建好， 如果需要其他的行为， 那么重写该方法
		Body b = Engine.world.createBody(bodyDef);
		// Box2D copies the shape into the fixture, so the shared shape can be set again for the
		// next platform.
		b.createFixture(fixtureDef);

		return b;
	}

	@Override
	public void dispose() {
		shape.dispose();
	}
}
