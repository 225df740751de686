/*
 * Base spawner for enemies that differ only in animations and name. The constructor asks the
 * subclass for its animation keys and takes the first frame of the normal animation as the sizing
 * region. Each spawn builds an ENEMY entity with render, animation, Box2D, enemy-script and
 * recycle components. createBody gives it a circular sensor body that ignores gravity. The body,
 * shape and fixture definitions are kept per spawner and overwritten on each call, so spawns from
 * one instance must not overlap.
 */
package com.prirevan.xscape.enemies;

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
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityName;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.GameEntityCategory;
import com.prirevan.xscape.RenderingLayers;

public abstract class SimpleEnemy implements Spawner
{
    /**
     * Static, so every SimpleEnemy subclass shares one counter; each spawn takes the next value,
     * giving entities distinct indices across all enemy types.
     */
    private static int index = 0;

    private int renderingLayer = RenderingLayers.ENEMIES_AND_TOOLS.getID();

    private BodyDef bodyDef = new BodyDef();
    private CircleShape shape = new CircleShape();
    private FixtureDef fixtureDef = new FixtureDef();

    protected final String normal;
    protected final String explosion;
    protected final TextureRegion region;

    public SimpleEnemy()
    {
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.fixedRotation = true;
        // Bodies are created inactive, so they take no part in the simulation until activated
        // elsewhere.
        bodyDef.active = false;

        fixtureDef.shape = shape;
        // A sensor reports overlaps but produces no collision response, so enemies never push or
        // block other bodies.
        fixtureDef.isSensor = true;
        fixtureDef.density = 1f;

        // Abstract methods run here, before subclass constructors; the shown subclasses return
        // constants, so this works.
        normal = getNormalAnimation();
        explosion = getExplosionAnimation();
        // Uses the first frame of the normal animation for sizing and for the initial render.
        region = Assets.getTextureRegionList(normal).get(0);
    }

    @Override
    public Entity spawn(float x, float y, float scale, int type)
    {
        Entity e = Entity.acquire(x, y, region, scale);
        e.category = GameEntityCategory.ENEMY;
        e.name = getName();
        e.index = index++;

        // Pixel size of the drawn enemy, e.g. a 32x24 region at scale 2 gives w=64, h=48.
        float w = scale * region.getRegionWidth();
        float h = scale * region.getRegionHeight();

        RenderComponent renderComponent = RenderComponent.acquire(region, renderingLayer);
        e.addComponent(renderComponent);
        AnimationComponent animationComponent = AnimationComponent.acquire(scale);
        e.addComponent(animationComponent);
        Box2DComponent box2DComponent = Box2DComponent.acquire(createBody(x, y, w, h));
        e.addComponent(box2DComponent);
        SimpleEnemyScriptComponent script = SimpleEnemyScriptComponent.acquire(normal, explosion);
        e.addComponent(script);
        RecycleAndHideableScriptComponent rahScript = RecycleAndHideableScriptComponent.acquire();
        e.addComponent(rahScript);

        e.registerForCreation();

        return e;
    }

    /**
     * Reuses the shared definitions and writes a new position and circle geometry on each call
     * before creating the body in Engine.world.
     */
    private Body createBody(float x, float y, float w, float h)
    {
        bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));
        // The circle centre is offset by half width and half height from the body origin; with
        // w=64, h=48 that is (32, 24) pixels, converted to physics units.
        shape.setPosition(new Vector2(UnitConv.pixel2phy(w / 2), UnitConv.pixel2phy(h / 2)));
        // The radius follows the height only, so for a wide sprite such as 64x48 the circle
        // (radius 24 px) is narrower than the image.
        shape.setRadius(UnitConv.pixel2phy(h / 2));

        Body body = Engine.world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        // Zero gravity scale keeps the dynamic body from falling.
        body.setGravityScale(0f);

        return body;
    }

    @Override
    public void dispose()
    {
        // The shape holds native memory; the fixture definition refers to it, so spawn must not be
        // called after dispose.
        shape.dispose();
    }

    protected abstract String getNormalAnimation();
    protected abstract EntityName getName();
    protected abstract String getExplosionAnimation();
}
