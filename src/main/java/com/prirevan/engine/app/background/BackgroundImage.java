package com.prirevan.engine.app.background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;

public class BackgroundImage implements Spawner {

    private int renderingLayerId;
    private float vx;

    private TextureRegion region;
    // The region's full bounds, taken before any spawned entity crops it.
    private final TextureRegion full;

    public BackgroundImage(TextureRegion region, int renderingLayerId, float vx) {
        this.renderingLayerId = renderingLayerId;
        this.vx = vx;

        this.region = region;
        this.full = new TextureRegion(region);

    }

    @Override
    public void dispose() {

    }

    /**
     * type is ignored. Every spawned entity shares this one region, which its render component
     * rewrites each frame and restores on game over. Each spawn starts from the full bounds.
     */
    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        region.setRegion(full);
        Entity background = Entity.acquire(x, y, region, scale);
        BackgroundImageRenderComponent renderComponent = BackgroundImageRenderComponent.acquire(region, renderingLayerId, scale, x, y, vx);
        background.addComponent(renderComponent);
        background.registerForCreation();
        return background;
    }
}
