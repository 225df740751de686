package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * Cycles the flood flower frames every INTERVAL seconds and pins the flower to the camera's left
 * edge. Texture and position are refreshed only while the flower is visible.
 */
public class FloodFlowerScriptComponent extends Component implements IUpdatable {
    /* Configuration */
    private static final float INTERVAL = 0.2f;
    private static final Array<TextureAtlas.AtlasRegion> regions = Assets.getTextureRegionList(Res.FLOOD_FLOWER);
    /**
     * Each instance keeps its own list. reset empties it and onLoad appends one rectangle per
     * region.
     */
    private final List<Rectangle> positions = new ArrayList<Rectangle>();
    /**
     * Per-frame offsets, indexed in step with regions. onLoad reads POS[i] for every region, so
     * there must be at least regions.size entries.
     */
    private static final Vector2[] POS = {new Vector2(0, 222), new Vector2(92, 163), new Vector2(185, 62), new Vector2(332, 38), new Vector2(452, 50), new Vector2(570, 32)};

    /* Variable */
    private RenderingLayers renderingLayers; // The layer where flood flower presents.
    private int currentIndex;    // The current index of texture regions;
    private float x, y;
    private float topY;
    private float scale;
    /**
     * Keeps the leftover time after a frame change so the frame rate does not drift.
     */
    private float lastFrameTime = 0; // Time accumulated since the last frame change

    /**
     * Set when a frame changed off screen, so the texture catches up on the first visible tick.
     */
    boolean skipUpdateTexture = false;
    
    /* Life Cycle */
    @Override public void reset() {
        renderingLayers = null;
        scale = 1;
        x = 0;
        y = 0;
        topY = 0;
        currentIndex = 0;
        positions.clear();
        lastFrameTime = 0;
    }

    @Override public void onLoad(Entity entity) {
        super.onLoad(entity);
        SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
        // Get the initial current index from renderingLayer
        switch (renderingLayers) {
            case FLOOD_0: currentIndex = 0; break;
            case FLOOD_1: currentIndex = 1; break;
            case FLOOD_2: currentIndex = 2; break;
        }
        // Initialize the positions rectangle basing on textureRegion and given coordinates.
        for (int i = 0; i < regions.size; ++i) {
            float w = scale * regions.get(i).getRegionWidth();
            float h = scale * regions.get(i).getRegionHeight();
            positions.add(new Rectangle(POS[i].x, POS[i].y, w, h));
        }
    }

    @Override public void onUnload() {
        super.onUnload();
        SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
    }

    public static FloodFlowerScriptComponent acquire(float x, float y, RenderingLayers layer, float scale) {
        FloodFlowerScriptComponent data = EnginePool.acquire(FloodFlowerScriptComponent.class);
        data.x = x;
        data.y = y;
        // World y of the first frame's top offset, used as the visibility line. For example, y =
        // 100 gives topY = 322.
        data.topY = POS[0].y + y;
        data.renderingLayers = layer;
        data.scale = scale;
        return data;
    }

    /* Method */
    @Override public void update(float delta) {
        boolean isVisible = isVisible();

        lastFrameTime += delta;
        // Strictly greater than INTERVAL. With delta 0.25, one frame is advanced and 0.05 is
        // carried over.
        if (lastFrameTime > INTERVAL) {
            // The rest time will be carried to the next update tick.
            lastFrameTime -= INTERVAL;

            // Advances at most one frame per tick. A larger backlog in lastFrameTime is worked off
            // over the following ticks.
            currentIndex++;
            if (currentIndex >= regions.size) { // Wrap around to the first frame
                currentIndex = 0;
            }

            if (isVisible) {
                updateTexture();
            } else { // Skip Updating Texture
                skipUpdateTexture = true;
            }
        }

        if (isVisible) {
            // The flood flower only updates when it's visible in the camera view.
            updatePosition();
            if (skipUpdateTexture) {
                updateTexture();
                skipUpdateTexture = false;
            }
        }
    }

    private boolean isVisible() {
        // Visible while the camera's bottom edge is below topY.
        return Engine.systemCameraRegion.bottom < topY;
    }
    
    private void updateTexture() {
        // Get source region based on current flood flower status
        TextureRegion region = regions.get(currentIndex);
        // FLOOD_1 passes null for frame 0, and FLOOD_2 passes null for frames 0 and 1.
        switch (renderingLayers) {
            case FLOOD_1:
                if (currentIndex == 0) region = null;
                break;
            case FLOOD_2:
                if (currentIndex == 0 || currentIndex == 1) region = null;
                break;
        }

        // Set region to entity after update
        this.entity.setTextureRegion(region);
    }

    private void updatePosition() {
        // x always follows the camera's left edge, while y stays as given to acquire.
        x = Engine.systemCameraRegion.left;
        final Rectangle pos = positions.get(currentIndex);
        float _x = 0;
        float _y = 0;
        switch (renderingLayers) {
            case FLOOD_0: _x = x + pos.x; _y = y + pos.y; break;
            // Deeper layers are nudged right and down by fixed pixels. For FLOOD_2 at frame 1 with
            // camera left 0 and y 0, the position is (134, 151).
            case FLOOD_1: _x = x + pos.x + 15; _y = y + pos.y - 5; break;
            case FLOOD_2: _x = x + pos.x + 42; _y = y + pos.y - 12; break;
        }
        // Set position after calculation
        this.entity.updateNewPositionAndSize(_x, _y, pos.width, pos.height);
    }
}
