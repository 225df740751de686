/*
 * Render component that wipes the screen to opaque white before drawing its own region, so it acts
 * as a cleared backdrop for whatever renders after it.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;

public class ClearBGRenderComponent extends RenderComponent {

    @SuppressWarnings("unused")
    private final static String LOG_TAG = "ClearBGRenderComponent";


    @SuppressWarnings("unused")
    public static RenderComponent acquire(TextureRegion textureRegion, int renderingLayerId) {
        return acquireClearBG(textureRegion, renderingLayerId);
    }

    /**
     * Takes an instance from the engine pool and fills in region and layer; a null region is only
     * logged, not rejected.
     */
    public static ClearBGRenderComponent acquireClearBG(TextureRegion textureRegion, int renderingLayerId) {
        final ClearBGRenderComponent comp = EnginePool.acquire(ClearBGRenderComponent.class);
        comp.textureRegion = textureRegion;
        if (comp.textureRegion == null) {
            Log.error(LOG_TAG, "TextureRegion is null: " + comp);
        }

        comp.renderingLayerId = renderingLayerId;
        return comp;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // Ending the batch flushes sprites already queued, so the clear is ordered after them and
        // erases them; begin then reopens the batch for this draw and later ones.
        spriteBatch.end();

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();

        super.render(spriteBatch);
    }

}
