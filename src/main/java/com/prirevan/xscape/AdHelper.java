/*
 * Puts a banner ad view into the activity's layout with id ad and starts loading it; that layout
 * must exist in the current content view.
 */
package com.prirevan.xscape;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdSize;

public class AdHelper {
	public final static String BOTTOM = "BOTTOM";
	public final static String TOP = "TOP";

	public static AdViewWrapper createAd(Activity activity, String expendDir) {
		LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.ad);
		AdViewWrapper view = new AdViewWrapper(activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adLayout.addView(view);
		view.startAd();
		return view;
	}
}
