package com.prirevan.xscape;

import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.xscape.frontpage.FrontpageScreen;

/**
 * Runs a real game listener in libGDX's desktop backend, with preferences in a new folder, and runs
 * test steps on its render thread right after a frame is drawn. One game per JVM: the engine's
 * state is static.
 */
class GameDriver implements ApplicationListener {
	private final ApplicationListener game;
	private final ConcurrentLinkedQueue<FutureTask<?>> steps = new ConcurrentLinkedQueue<FutureTask<?>>();
	/** Every screen the game has asked for, in order. */
	final List<IScreen> screens = new CopyOnWriteArrayList<IScreen>();

	/** Runs the application until it exits. */
	Thread thread;

	private GameDriver(final ApplicationListener game) {
		this.game = game;
	}

	static GameDriver start(final ApplicationListener game) throws Exception {
		final GameDriver driver = new GameDriver(game);
		final Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setWindowedMode(ScreenConfig.WIDTH, ScreenConfig.HEIGHT);
		cfg.setPreferencesConfig(Files.createTempDirectory("xscape-prefs").toString(), FileType.Absolute);
		driver.thread = new Thread(() -> new Lwjgl3Application(driver, cfg));
		driver.thread.setDaemon(true);
		driver.thread.start();
		driver.until(() -> driver.screen() instanceof FrontpageScreen);
		return driver;
	}

	@Override
	public void create() {
		EventSystem.subscribe(SystemMsgScreen.class, (SystemMsgScreen.Handler) (header, screen) -> screens.add(screen));
		game.create();
	}

	@Override
	public void render() {
		game.render();
		// Only the steps queued before this frame: each call sees a frame of its own.
		for (int n = steps.size(); n > 0; n--) {
			steps.poll().run();
		}
	}

	@Override
	public void resize(final int width, final int height) {
		game.resize(width, height);
	}

	@Override
	public void pause() {
		game.pause();
	}

	@Override
	public void resume() {
		game.resume();
	}

	@Override
	public void dispose() {
		game.dispose();
	}

	/** Runs the call on the render thread after the next frame. */
	<T> T call(final Callable<T> call) throws Exception {
		final FutureTask<T> task = new FutureTask<T>(call);
		steps.add(task);
		return task.get(60, TimeUnit.SECONDS);
	}

	void run(final Runnable step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** Waits, frame by frame, until the condition holds on the render thread (30 s at most). */
	void until(final Callable<Boolean> condition) throws Exception {
		final long end = System.currentTimeMillis() + 30000;
		while (!call(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("condition not met in 30 s");
			}
		}
	}

	IScreen screen() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1);
	}

	/** A click at game coordinates (origin bottom left), as the mouse gives it. */
	void click(final int x, final int y) throws Exception {
		run(() -> tap(x, y));
	}

	/** The same click, for a step already on the render thread. */
	static void tap(final int x, final int y) {
		Gdx.input.getInputProcessor().touchDown(x, ScreenConfig.HEIGHT - y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, ScreenConfig.HEIGHT - y, 0, 0);
	}

	void key(final int keycode) throws Exception {
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
	}

	/** Clicks, then waits until the screen of the given class is shown. */
	void clickTo(final int x, final int y, final Class<? extends IScreen> screen) throws Exception {
		click(x, y);
		shown(screen);
	}

	/** Waits until the game has asked for a screen of the given class and drawn a few frames of it. */
	void shown(final Class<? extends IScreen> screen) throws Exception {
		until(() -> screen.isInstance(screen()));
		for (int frame = 0; frame < 5; frame++) {
			call(() -> null);
		}
	}

	/** The colour (RGB) drawn at game coordinates in the last frame. */
	int pixel(final int x, final int y) throws Exception {
		return call(() -> {
			final ByteBuffer rgba = ByteBuffer.allocateDirect(4);
			Gdx.gl.glReadPixels(x, y, 1, 1, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, rgba);
			return (rgba.get(0) & 0xff) << 16 | (rgba.get(1) & 0xff) << 8 | (rgba.get(2) & 0xff);
		});
	}
}
