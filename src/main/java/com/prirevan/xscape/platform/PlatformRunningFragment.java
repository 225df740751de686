/*
 * Builds the pieces that a running platform breaks into. spawn turns a Type's texture region into
 * a scaled, pooled entity with a render component, a physics body and a
 * PlatformRunningFragmentScriptComponent, then registers the entity for creation. The body starts
 * inactive and weightless, and the script component later sets its velocity and gravity.
 * createBody reuses one BodyDef, EdgeShape and FixtureDef for every body, so dispose must come
 * after the last spawn.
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
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class PlatformRunningFragment {
    /**
     * Each constant holds a region that is looked up in Assets when the enum class is first
     * initialized. TYPE2 to TYPE4 take frames 1 to 3 of the PLATFORM_RUN list, and TYPE_ROCK takes
     * the separate ROCK region.
     */
    public enum Type {
        TYPE2(Assets.getTextureRegionList(Res.PLATFORM_RUN).get(1)),
        TYPE3(Assets.getTextureRegionList(Res.PLATFORM_RUN).get(2)),
        TYPE4(Assets.getTextureRegionList(Res.PLATFORM_RUN).get(3)),
        TYPE_ROCK(Assets.getTextureRegion(Res.ROCK));

        private TextureRegion region;
        Type(TextureRegion region) {
            this.region = region;
        }
        public TextureRegion getTextureRegion() {
            return region;
        }
    }

    private int renderingLayer;

    private BodyDef bodyDef;
    private EdgeShape shape;
    private FixtureDef fixtureDef;

    public PlatformRunningFragment() {
        this.renderingLayer = RenderingLayers.PLATFORMS.getID();

        bodyDef = new BodyDef();
        bodyDef.active = false;
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        shape = new EdgeShape();
        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
    }

    public Entity spawn(float x, float y, float scaleRatio, Type type) {
        TextureRegion region = type.getTextureRegion();
        float width = scaleRatio * region.getRegionWidth();
        float height = scaleRatio * region.getRegionHeight();
        // y is treated as the top edge and moved down by the scaled height. For example, a 200x40
        // region at scaleRatio 0.5 gives width 100 and height 20, so y 300 becomes 280.
        y -= height;

        Entity entity = Entity.acquire(x, y, region, scaleRatio);
        entity.addComponent(RenderComponent.acquire(region, renderingLayer));
        Body body = createBody(x, y, width, height);
        entity.addComponent(Box2DComponent.acquire(body));

        entity.addComponent(PlatformRunningFragmentScriptComponent.acquire(type));

        entity.registerForCreation();
        return entity;
    }

    protected Body createBody(float x, float y, float width, float height) {
        bodyDef.position.set(UnitConv.pixel2phy(x), UnitConv.pixel2phy(y));
        // The collision edge is a horizontal segment across the full width, at height minus
        // PLATFORM_OFFSET_PX above the body origin, with every value converted from pixels to
        // physics units.
        shape.set(0, UnitConv.pixel2phy(height - Platform.PLATFORM_OFFSET_PX), UnitConv.pixel2phy(width), UnitConv.pixel2phy(height - Platform.PLATFORM_OFFSET_PX));
        Body body = Engine.world.createBody(bodyDef);
        // Box2D copies the shape into the fixture, so the next call can reset the shared
        // EdgeShape.
        body.createFixture(fixtureDef);
        // A gravity scale of 0 holds the fragment in place until drop raises it to 0.15.
        body.setGravityScale(0);
        return body;
    }

    public void dispose() {
        shape.dispose();
    }
}
