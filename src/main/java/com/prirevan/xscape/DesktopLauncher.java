package com.prirevan.xscape;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in libGDX's desktop backend in an 800x480 window; with the one argument "editor",
 * the world editor.
 */
public class DesktopLauncher {
	public static void main(final String[] args) {
		final Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Xscape");
		cfg.setWindowedMode(ScreenConfig.WIDTH, ScreenConfig.HEIGHT);
		final boolean isEditor = args.length == 1 && "editor".equals(args[0]);
		new Lwjgl3Application(isEditor ? new XscapeWorldEditor() : new Xscape(null), cfg);
	}
}
