/*
 * Stand-in for the AdMob SDK's AdView (the SDK is served by no registry and its ad service is not
 * rebuilt): a plain strip of the banner's size that shows "Ad" while an ad is loaded.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
		final float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void loadAd(final AdRequest request) {
		setText("Ad");
	}

	public void stopLoading() {
		setText(null);
	}

	public void destroy() {
		setText(null);
	}
}
