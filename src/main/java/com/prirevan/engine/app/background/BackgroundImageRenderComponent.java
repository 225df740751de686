/*
 * Draws one background texture as a horizontally repeating strip that scrolls with the camera at a
 * parallax factor. On each camera update it caches the camera bounds and moves the strip's left
 * edge so the camera's left side falls inside one tile. Each render clips the texture region to
 * the visible part of that tile, then draws further tiles until the camera's right edge is
 * covered. It registers with the rendering system and event bus on load and leaves both on unload.
 * Game over restores the full region and stops drawing.
 */
package com.prirevan.engine.app.background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.Renderable;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.renderingsystem.SystemMsgRendering;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class BackgroundImageRenderComponent extends Component implements Renderable,
        SystemMsgCameraUpdate.Handler, SystemMsgGameState.Handler {

    /**
     * The region is rewritten every frame, so it must be a copy owned by this component, which is
     * how BackgroundImage.spawn supplies it.
     */
    private TextureRegion region;
    private int renderingLayerId;

    /**
     * Tile origin and size in world units; x is overwritten on every camera update.
     */
    private float x;
    private float y;
    private float width;
    private float height;

    /**
     * Parallax factor applied to the camera's left edge: 0 keeps the strip at world x 0, 1 moves
     * it along with the camera.
     */
    private float vx;

    /**
     * Camera bounds copied on each camera update; they stay 0 until the first update arrives.
     */
    private float camLeft;
    private float camRight;
    private float camTop;
    private float camBottom;

    private float scale;

    /**
     * The region's original rectangle in texels, used as the origin for every clipped region and
     * restored on game over.
     */
    private int resetX;
    private int resetY;
    private int resetW;
    private int resetH;

    private boolean isGameOver;

    @Override
    public void reset() {
        region = null;
        renderingLayerId = 0;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        vx = 0;
        camLeft = 0;
        camRight = 0;
        camTop = 0;
        camBottom = 0;
        // Resets to 1 rather than 0 because render divides by scale.
        scale = 1;
        resetX = 0;
        resetY = 0;
        resetW = 0;
        resetH = 0;
        isGameOver = false;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        SystemMsgRendering.newMsg(SystemMsgRendering.ADD_RENDERABLE, this).publish();
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
        EventSystem.subscribe(SystemMsgGameState.class, this);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
        EventSystem.unsubscribe(SystemMsgGameState.class, this);
        SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_RENDERABLE, this).publish();
    }

    @Override
    public void renderDebugLines(ShapeRenderer shapeRenderer) {
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // Skips drawing when the tile lies entirely above or below the camera, and for good once
        // the game is over.
        if(camTop < y || camBottom > y + height || isGameOver) {
            // dont draw anything
            return;
        }

        // The first tile is drawn from the camera's left edge to either the camera's right edge or
        // the tile's right edge, whichever comes first.
        float xUpper = camLeft;
        float widthUpper = camRight - camLeft;
        if(camRight > x + width) {
            widthUpper = (x + width) - camLeft;
        }
        float yUpper;

        // texture region
        float padX = (camLeft - x);
        // Texture rows count down from the top, so the vertical offset is the distance from the
        // tile's top down to the camera's top.
        float padY = (y + height - camTop);
        float wT = widthUpper;
        float hT;
        if(camRight > x + width) {
            wT = width - padX;
        }
        // Four vertical cases: camera taller than the tile (whole height), camera top above the
        // tile (clip the bottom), camera bottom below the tile (clip the top), and camera inside
        // the tile (clip both).
        if(camTop >= y + height) {
            padY = 0;
            if(camBottom <= y) {
                hT = height;
                yUpper = y;
            } else {
                hT = (y + height ) - camBottom;
                yUpper = camBottom;
            }
        } else if(camBottom <= y ) {
            yUpper = y;
            hT = height - padY;
        } else {
            hT = camTop - camBottom;
            yUpper = camBottom;
        }
        float heightUpper = hT;

        // Converts world-unit offsets and sizes into texels. For example, with scale 2 a 100-unit
        // offset becomes 50 texels.
        padX /= scale;
        padY /= scale;
        wT /= scale;
        hT /= scale;

        // Offsets are added to the original origin, so each frame clips from the full region and
        // not from the previous frame's clip.
        region.setRegion((int) padX + resetX, (int) padY+ resetY, (int) wT, (int) hT);

        spriteBatch.draw(region, xUpper, yUpper, widthUpper, heightUpper);

        xUpper += widthUpper;
        // render until we fill screen with (bg) images.
        while(xUpper < camRight) {
            padX = 0;
            widthUpper = camRight - xUpper;
            if(widthUpper > width) {
                widthUpper = width;
            }
            wT = widthUpper / scale;

            region.setRegion((int) padX + resetX, (int) padY+ resetY, (int) wT, (int) hT);
            spriteBatch.draw(region, xUpper, yUpper, widthUpper, heightUpper);
            xUpper += widthUpper;
        }
    }

    @Override
    public int getLayer() {
        return this.renderingLayerId;
    }

    /**
     * Takes the size from the region as given and scales it, so region must still hold its full
     * rectangle here.
     */
    public static BackgroundImageRenderComponent acquire(TextureRegion region, int renderingLayerId, float scale, float x, float y, float vx) {
        BackgroundImageRenderComponent rc = EnginePool.acquire(BackgroundImageRenderComponent.class);
        rc.region = region;
        rc.renderingLayerId = renderingLayerId;
        rc.x = x;
        rc.y = y;
        rc.resetX = region.getRegionX();
        rc.resetY = region.getRegionY();
        rc.resetW = region.getRegionWidth();
        rc.resetH = region.getRegionHeight();
        rc.width = rc.resetW * scale;
        rc.height = rc.resetH * scale;
        rc.vx = vx;
        rc.scale = scale;
        return rc;
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        camLeft = Engine.systemCameraRegion.left;
        camRight = Engine.systemCameraRegion.right;
        camTop = Engine.systemCameraRegion.top;
        camBottom = Engine.systemCameraRegion.bottom;

        // Worked example: camLeft 1000, vx 0.5, width 300 gives absX 500, a gap of 500, one whole
        // tile skipped, and x 800, so camLeft lies 200 units into a tile.
        float absX = camLeft * vx;
        float deltaAbsToCamPosX = camLeft - absX;
        int numOfBgSkips = (int) (deltaAbsToCamPosX / width);

        absX += numOfBgSkips * width;
        this.x = absX;
    }

    @Override
    public void onPause(SystemMsgGameState header, boolean isResumePause) {

    }

    @Override
    public void gameOver(SystemMsgGameState gameState) {
        // restore the full texture region
        region.setRegion(resetX, resetY, resetW, resetH);
        isGameOver = true;
    }
}
