/*
 * Stand-in for the Scoreloop SDK's leaderboard screen (the SDK is served by no registry and its
 * leaderboard service is not rebuilt): lists the scores submitted on this device, best first.
 */
package com.scoreloop.client.android.ui;

import android.os.Bundle;

import com.scoreloop.client.android.ui.framework.ScreenActivity;

public class LeaderboardsScreenActivity extends ScreenActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final StringBuilder text = new StringBuilder("Leaderboard\n");
		int rank = 1;
		for (final Double score : ScoreloopManagerSingleton.get().scores) {
			text.append(rank++).append(". ").append(score.longValue()).append('\n');
		}
		content.setText(text);
	}
}
