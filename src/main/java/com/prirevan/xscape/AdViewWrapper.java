/*
 * Ad view that sends one request per start. The isStarted flag makes repeated startAd or stopAd
 * calls do nothing until the opposite call flips it.
 */
package com.prirevan.xscape;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdViewWrapper extends AdView {

	private boolean isStarted = false;
	
	public AdViewWrapper(Activity activity, AdSize adSize, String pubId) {
		super(activity, adSize, pubId);
	}
	
	public void startAd() {
		if (!isStarted) {
			this.setVisibility(View.VISIBLE);
			this.loadAd(new AdRequest());
			isStarted = true;
		}
	}
	
	public void stopAd() {
		if (isStarted) {
			this.stopLoading();
			this.setVisibility(View.GONE);
			isStarted = false;
		}
	}
}
