package com.prirevan.engine.core.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * Tagged logging with libGDX's levels (0 none, 1 error, 2 info, 3 debug). It writes through the
 * libGDX application, or to the console where none runs.
 */
public class Log {
	private static int logLevel = Application.LOG_INFO;

	public static void setLogLevel(final int level) {
		logLevel = level;
	}

	public static void debug(final String tag, final String msg) {
		if (logLevel >= Application.LOG_DEBUG) {
			print(tag, msg, false);
		}
	}

	public static void info(final String tag, final String msg) {
		if (logLevel >= Application.LOG_INFO) {
			print(tag, msg, false);
		}
	}

	public static void error(final String tag, final String msg) {
		if (logLevel >= Application.LOG_ERROR) {
			print(tag, msg, true);
		}
	}

	private static void print(final String tag, final String msg, final boolean isError) {
		if (Gdx.app == null) {
			(isError ? System.err : System.out).println(tag + ": " + msg);
		} else if (isError) {
			Gdx.app.error(tag, msg);
		} else {
			Gdx.app.log(tag, msg);
		}
	}
}
