/*
 * Runs the game as a libgdx application listener. On create it builds a debug engine Root and the
 * Game. If an Android handler was given, it subscribes that handler to SystemMsgAndroid events so
 * game requests reach the activity. Each frame feeds the frame delta to root.update.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.EngineConfig;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class Xscape implements ApplicationListener {
	private Root	root;
	private Game	game;
	private SystemMsgAndroid.Handler androidListener;

	public Xscape(SystemMsgAndroid.Handler listener) {
		androidListener = listener;
	}
	
	@Override
	public void create() {
		final EngineConfig cfg = new EngineConfig();
		cfg.isDebug = true;
		root = new Root(cfg);
		game = new Game();
		
		// With a null listener, no Android requests are delivered.
		if (androidListener != null) {
			EventSystem.subscribe(SystemMsgAndroid.class, androidListener);
		}
		
	}

	@Override
	public void dispose() {
		root.dispose();
		game.dispose();
	}

	@Override
	public void render() {
		// Seconds since the previous frame.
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
