/*
 * Stand-in for the Scoreloop SDK's AdInterface (the SDK is served by no registry): the game's ad
 * callback for the leaderboard screens.
 */
package com.scoreloop.client.android.ui.framework;

import android.app.Activity;

public interface AdInterface {
	void setAd(Activity activity);

	void destroyAd();
}
