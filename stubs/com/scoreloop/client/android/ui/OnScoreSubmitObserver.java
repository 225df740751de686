/*
 * Stand-in for the Scoreloop SDK's OnScoreSubmitObserver (the SDK is served by no registry).
 */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
