/*
 * Stand-in for the Scoreloop SDK's ScreenActivity (the SDK is served by no registry): a screen with
 * an ad strip, a LinearLayout carrying the application's id "ad", that the ad callback fills.
 */
package com.scoreloop.client.android.ui.framework;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScreenActivity extends Activity {
	private static AdInterface adCallback;

	protected TextView content;

	public static void setAdCallback(final AdInterface callback) {
		adCallback = callback;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		content = new TextView(this);
		layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		final LinearLayout ad = new LinearLayout(this);
		ad.setId(getResources().getIdentifier("ad", "id", getPackageName()));
		layout.addView(ad);
		setContentView(layout);
		if (adCallback != null) {
			adCallback.setAd(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (adCallback != null) {
			adCallback.destroyAd();
		}
		super.onDestroy();
	}
}
