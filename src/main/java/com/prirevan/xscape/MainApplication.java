/*
 * Sets up the process once: it initializes the Scoreloop singleton with the game secret and
 * registers an ad callback, so Scoreloop's own screens create a bottom ad and destroy it.
 * onTerminate tears the singleton down again.
 */
package com.prirevan.xscape;

import android.app.Activity;
import android.app.Application;

import com.google.ads.AdView;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.framework.AdInterface;
import com.scoreloop.client.android.ui.framework.ScreenActivity;

public class MainApplication extends Application {

	/**
	 * Holds one AdView at a time; destroyAd acts only when setAd has created one.
	 */
	private AdInterface listener = new AdInterface() {
		AdView adView;
		@Override
		public void setAd(Activity activity) {
			adView = AdHelper.createAd(activity, AdHelper.BOTTOM);
		}
		
		@Override
		public void destroyAd() {
			if (adView != null) {
				adView.destroy();
			}
		}
	};
	@Override
	public void onCreate() {
		super.onCreate();

		final String gameSecret = "YOUR_SCORELOOP_GAME_SECRET";
		// Init the singleton.
		ScoreloopManagerSingleton.init(this, gameSecret);
		ScreenActivity.setAdCallback(listener);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		ScoreloopManagerSingleton.destroy();
	}
}
