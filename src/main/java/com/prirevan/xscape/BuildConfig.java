package com.prirevan.xscape;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
