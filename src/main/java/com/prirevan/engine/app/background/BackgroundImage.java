package com.prirevan.engine.app.background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;

public class BackgroundImage implements Spawner {

    private int renderingLayerId;
    private float vx;

    private TextureRegion region;

    public BackgroundImage(TextureRegion region, int renderingLayerId, float vx) {
        this.renderingLayerId = renderingLayerId;
        this.vx = vx;

        this.region = region;

    }

    @Override
    public void dispose() {

    }

    /**
     * type is ignored. Every spawned entity gets its own copy of the region, which its render
     * component rewrites each frame and restores on game over; the given region stays whole.
     */
    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        final TextureRegion own = new TextureRegion(region);
        Entity background = Entity.acquire(x, y, own, scale);
        BackgroundImageRenderComponent renderComponent = BackgroundImageRenderComponent.acquire(own, renderingLayerId, scale, x, y, vx);
        background.addComponent(renderComponent);
        background.registerForCreation();
        return background;
    }
}
