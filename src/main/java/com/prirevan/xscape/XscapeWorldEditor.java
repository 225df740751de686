/*
 * Starts the engine the same way as Xscape, but also sets the world-editor flag and subscribes no
 * Android handler. Frames go to root.update with the frame delta.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.EngineConfig;

public class XscapeWorldEditor implements ApplicationListener {
	private Root	root;
	private Game	game;

	@Override
	public void create() {
		final EngineConfig cfg = new EngineConfig();
		cfg.isDebug = true;
		// Root hands this config to AbstractRoot, which receives the editor flag.
		cfg.isWorldEditor = true;
		root = new Root(cfg);
		game = new Game();
	}

	@Override
	public void dispose() {
		root.dispose();
		game.dispose();
	}

	@Override
	public void render() {
		final float dt = Gdx.graphics.getDeltaTime();
		root.update(dt);
	}

	@Override
	public void resize(final int width, final int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
