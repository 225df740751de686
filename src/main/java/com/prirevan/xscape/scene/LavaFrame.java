/*
 * Spawns lava frame entities. Each gets a render component on the lava layer, a Box2D body sized
 * from the texture and scale, and a LavaFrameScriptComponent that moves the body between its spawn
 * height and 200 pixels lower. The static startTimeOffset staggers the start time of each script
 * across spawns. A single BodyDef, shape and FixtureDef are refilled for every body; Box2D copies
 * their data when the body and fixture are created.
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
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class LavaFrame implements Spawner {
    private static final TextureRegion region = Assets.getTextureRegion(Res.LAVA_FRAME);
    private static final int renderingLayerId = RenderingLayers.LAVA.getID();

    /**
     * Increased by each spawn and set back to 0 for each load of the main screen, so the nth spawn
     * of a load waits 0.5 * (n - 1) seconds: first 0, third 1.0.
     */
    private static float startTimeOffset = 0;

    public static void resetStartTimeOffset() {
        startTimeOffset = 0;
    }

    private BodyDef bodyDef = new BodyDef();
    private PolygonShape shape = new PolygonShape();
    private FixtureDef fixtureDef = new FixtureDef();
    private Vector2 center = new Vector2();

    /**
     * Bodies start inactive and dynamic, with a density-1 sensor fixture, so they report contacts
     * without a collision response.
     */
    public LavaFrame() {
        bodyDef.active = false;
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        fixtureDef.shape = shape;
        fixtureDef.density = 1;
        fixtureDef.isSensor = true;
    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        final Entity entity = Entity.acquire(x, y, region, scale);
        // Pixel size of the scaled texture, e.g. a 100x40 region at scale 2 gives a 200x80 body.
        float width = scale * region.getRegionWidth();
        float height = scale * region.getRegionHeight();
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(Box2DComponent.acquire(createBody(x, y, width, height)));
        float physicsXStart = UnitConv.pixel2phy(x);
        float physicsYStart = UnitConv.pixel2phy(y);
        // The script relaunches the frame once it falls below this point, 200 pixels under the
        // spawn y, in the same physics units as the start coordinates.
        float physicsYEnd = UnitConv.pixel2phy(y - 200);
        entity.addComponent(LavaFrameScriptComponent.acquire(physicsXStart, physicsYStart, physicsYEnd, startTimeOffset));
        // Each later spawn starts half a second after the one before it.
        startTimeOffset += 0.5f;
        entity.registerForCreation();
        return entity;
    }

    /**
     * The body origin sits at (x, y) and the box is shifted by its half extents, so the fixture
     * spans x to x+width and y to y+height instead of being centred on the origin; e.g. width 200
     * gives hw = pixel2phy(100) and a centre offset of hw.
     */
    private Body createBody(float x, float y, float width, float height) {
        bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));
        float hw = UnitConv.pixel2phy(width / 2);
        float hh = UnitConv.pixel2phy(height / 2);
        center.set(hw, hh);
        shape.setAsBox(hw, hh, center, 0);
        Body body = Engine.world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        // The script sets gravity scale to 0 on load and to 1 once its countdown ends, so 1.5
        // applies only until that first message.
        body.setGravityScale(1.5f);
        return body;
    }

    @Override
    public void dispose() {
        // Only the shape holds native Box2D memory; after this, further spawns from this spawner
        // cannot build fixtures.
        shape.dispose();
    }
}
