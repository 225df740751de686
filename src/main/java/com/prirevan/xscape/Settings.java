/*
 * Reads and writes persistent game settings in libgdx preferences named ".xscape". These settings
 * are the help flag, best score, unlock flag, sound and music flags, achievements and arbitrary
 * named values. Sound and music are cached in static fields and must be loaded with
 * loadSoundSetting before they are read.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.achievement.Ach;

public class Settings {

	/**
	 * Runs when the class first loads, so Gdx.app must already exist by then.
	 */
	static Preferences pref = Gdx.app.getPreferences(".xscape");

	final static String HELP = "help";
	final static String BEST = "best";
	final static String LOCK = "lock";
	final static String SOUND = "sound";
	final static String MUSIC = "music";

	/**
	 * Check for if the user is 1st time play
	 * 
	 * @return 1st time: true, or false otherwise
	 */
	public static boolean isShowHelp() {
		// Returns true only on the first call ever and stores false at once, so every later call
		// returns false, even after a restart.
		boolean isShowHelp = pref.getBoolean(HELP, true);
		if (isShowHelp) {
			pref.putBoolean(HELP, false);
			pref.flush();
		}
		return isShowHelp;
	}

	public static void setBestScore(final int x) {
		pref.putInteger(BEST, x);
		pref.flush();
	}

	public static int getBestScore() {
		return pref.getInteger(BEST, 0);
	}

	public static void setUnlock(final boolean isUnlock) {
		pref.putBoolean(LOCK, isUnlock);
		pref.flush();
	}

	public static boolean isUnlock() {
		return pref.getBoolean(LOCK, false);
	}

	static boolean isSoundEnabled;
	static boolean isLoaded;
	static boolean isMusicEnabled;

	/**
	 * Before loadSoundSetting this logs an error and returns the field default, false.
	 */
	public static boolean isSoundEnabled() {
		if (!isLoaded) {
			Log.error(LOG_TAG, "Default setting not loaded");
		}
		return isSoundEnabled;
	}

	/**
	 * Missing keys default to enabled.
	 */
	public static void loadSoundSetting() {
		isSoundEnabled = pref.getBoolean(SOUND, true);
		isMusicEnabled = pref.getBoolean(MUSIC, true);
		isLoaded = true;
	}

	public static void setSoundEnabled(boolean isEnabled) {
		isSoundEnabled = isEnabled;
		pref.putBoolean(SOUND, isEnabled);
		pref.flush();
	}

	public static boolean isMusicEnabled() {
		if (!isLoaded) {
			Log.error(LOG_TAG, "Default setting not loaded");
		}
		return isMusicEnabled;
	}

	public static void setMusicEnabled(boolean isEnabled) {
		isMusicEnabled = isEnabled;
		pref.putBoolean(MUSIC, isEnabled);
		pref.flush();
	}

	public static void setAchievement(final Ach name) {
		// The key is the achievement's toString, which shares one namespace with every other key
		// in the file.
		pref.putBoolean(name.toString(), true);
		pref.flush();
	}

	public static boolean getAchievement(final Ach name) {
		return pref.getBoolean(name.toString(), false);
	}

	/**
	 * Nothing is persisted until flush() is called, so several values can be written and then
	 * saved together.
	 */
	public static void putFloatWithoutFlush(final String name, float x) {
		pref.putFloat(name, x);
	}
	
	public static float getFloat(String name) {
		// Returns 0 when the key is absent.
		return pref.getFloat(name);
	} 
	
	public static void putIntWithoutFlush(final String name, int x) {
		pref.putInteger(name, x);
	}
	
	public static int getInt(final String name) {
		return pref.getInteger(name);
	}
	
	/**
	 * Flush the setting
	 */
	public static void flush() {
		pref.flush();
	}
	private static String LOG_TAG = "Settings";
}
