/*
 * Owns the sprite batch and a fixed set of layers, and on each update clears the screen and draws
 * the layers from the highest index down to 0, so layer 0 ends up on top. Renderables and cameras
 * arrive through rendering messages and are routed to a layer by index. In debug mode it also
 * handles debug messages, which toggle per-layer debug lines and a Box2D outline of Engine.world.
 * The outline uses the camera last set or removed on any layer other than 0.
 */
package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.inputsystem.SystemMsgDebug;
import com.prirevan.engine.core.physicssystem.Box2DRenderer;
import com.prirevan.engine.core.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class BaseRenderingSystem implements IRenderingSystem,
		SystemMsgRendering.Handler, SystemMsgDebug.Handler {

	private boolean isDrawDebugLine;
	private boolean isDrawCollisionLine;
	private final SpriteBatch spriteBatch;
	private ShapeRenderer shapeRenderer;
	private Box2DRenderer box2dRenderer;
	private final List<IRenderingLayer> layers;
	OrthographicCamera camera;
	private final static String LOG_TAG = "BaseRenderingSystem";

	/**
	 * Note that {@code renderingLayers} has to be greater than 0. Each rendering
	 * layer is created, and added with renderables on runtime. Rendering
	 * operations are performed in the order of descending rendering layer. So
	 * layer 0 is rendered at the top. For example, if you want to render some
	 * buttons at the top, you can specify these buttons to layer 0, and other
	 * game objects to larger rendering layers like 1.
	 */
	public BaseRenderingSystem(int renderingLayers) {
		// Set before the shared shader is used so uniforms the sprite batch sets but the custom
		// shader lacks are ignored rather than throwing.
		ShaderProgram.pedantic = false;

		spriteBatch = new SpriteBatch();
		// First use of Shaders here triggers loading and compiling of the shader files.
		spriteBatch.setShader(Shaders.shader);

        EventSystem.subscribe(SystemMsgRendering.class, this);
        // The debug flags are set only through onDebug, which is subscribed only here alongside
        // creating the two debug renderers that those flags make update use.
        if (Engine.isDebug) {
			EventSystem.subscribe(SystemMsgDebug.class, this);
            shapeRenderer = new ShapeRenderer();
			box2dRenderer = new Box2DRenderer();
        }

		layers = new ArrayList<IRenderingLayer>(renderingLayers);
		// Index i holds layer i, so 3 gives layers 0 to 2; the loop direction makes no difference
		// because every layer starts empty.
		for (int i = renderingLayers - 1; i >= 0; i--) {
			layers.add(new BaseRenderingLayer());
		}
	}

    /**
     * ADD_CAMERA on layer 2 sets that layer's camera and the outline camera. On layer 0 it sets
     * only the layer. REMOVE_CAMERA on layer 1 nulls the outline camera even if layer 2 still has
     * one.
     */
    private void setCamera(OrthographicCamera camera, int layerId) {
        layers.get(layerId).setCamera(camera);
        if (layerId != 0) { //layer_0 is for the fixed camera
            this.camera = camera;
        }
	}

	@Override
	public void update(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// One begin and end covers all layers; each layer with a camera swaps the batch projection
		// in between.
		spriteBatch.begin();
		for (int i = layers.size() - 1; i >= 0; i--) {
			layers.get(i).render(spriteBatch);
		}
		spriteBatch.end();

        if (isDrawDebugLine) {
            // Drawn after all sprites so debug lines sit over them, again from the highest layer
            // down.
            for (int i = layers.size() - 1; i >= 0; i--) {
                layers.get(i).renderDebugLines(shapeRenderer);
            }
        }

		if (isDrawCollisionLine && camera != null) {
			// Engine.world is the world published by the physics system; the outline uses the last
			// non-zero-layer camera.
			box2dRenderer.render(Engine.world, camera.combined);
		}
	}

	@Override
	public void onRenderableChange(SystemMsgRendering message,
			Renderable renderable) {
		switch (message) {
		case ADD_RENDERABLE:
			// getLayer must lie in 0 to renderingLayers - 1, and must return the same value on
			// removal as on addition, or the removal looks in the wrong layer and the renderable
			// stays drawn.
			layers.get(renderable.getLayer()).addRenderable(renderable);
			break;
		case REMOVE_RENDERABLE:
			layers.get(renderable.getLayer()).removeRenderable(renderable);
			break;
		}
	}

	@Override
	public void onCameraChange(SystemMsgRendering message,
			OrthographicCamera camera, int layer) {
		switch (message) {
		case ADD_CAMERA:
			setCamera(camera, layer);
			break;
		case REMOVE_CAMERA:
			setCamera(null, layer);
			break;
		}
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();

		if (shapeRenderer != null) {
			shapeRenderer.dispose();
		}
        if (box2dRenderer != null){
            box2dRenderer.dispose();
        }
	}

	@Override
	public void onDebug(SystemMsgDebug header) {
		switch (header) {
		case ENABLE_DEBUG_LINE:
			isDrawDebugLine = true;
			break;
		case DISABLE_DEBUG_LINE:
			isDrawDebugLine = false;
			break;
        case ENABLE_COLLISION_LINE:
            isDrawCollisionLine = true;
            break;
        case DISABLE_COLLISION_LINE:
            isDrawCollisionLine = false;
            break;
		case PRINT_STATISTICS:
			for (int i = layers.size() - 1; i >= 0; i--) {
				Log.info(LOG_TAG, "RenderingLayerID: " + i);
				layers.get(i).printStatistics();
			}
			break;
		}
	}

	@Override
	public void onDebugKey(SystemMsgDebug header, int value) {
	}
}
