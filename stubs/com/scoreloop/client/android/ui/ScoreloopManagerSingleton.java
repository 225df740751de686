/*
 * Stand-in for the Scoreloop SDK's manager singleton (the SDK is served by no registry and its
 * leaderboard service is not rebuilt): it keeps the submitted scores on this device, asks for the
 * terms of service in a dialog and answers a submission with success.
 */
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.scoreloop.client.android.core.model.Continuation;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton instance;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnScoreSubmitObserver observer;
	private boolean termsRejected = false;
	final List<Double> scores = new ArrayList<Double>();

	private ScoreloopManagerSingleton(final Context context) {
		this.context = context;
	}

	/**
	 * The game secret is ignored in this stub, unlike the Scoreloop SDK, which uses it to identify
	 * the game to its service.
	 */
	public static void init(final Context context, final String gameSecret) {
		instance = new ScoreloopManagerSingleton(context.getApplicationContext());
	}

	public static void destroy() {
		instance = null;
	}

	public static ScoreloopManagerSingleton get() {
		if (instance == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return instance;
	}

	public void showWelcomeBackToast(final long delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "Welcome back", Toast.LENGTH_SHORT).show();
			}
		}, delay);
	}

	public boolean userRejectedTermsOfService(final Continuation<Boolean> continuation) {
		if (continuation != null) {
			continuation.withValue(termsRejected, null);
		}
		return termsRejected;
	}

	public void askUserToAcceptTermsOfService(final Activity activity, final Continuation<Boolean> continuation) {
		final DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				termsRejected = which != DialogInterface.BUTTON_POSITIVE;
				if (continuation != null) {
					continuation.withValue(!termsRejected, null);
				}
			}
		};
		new AlertDialog.Builder(activity).setTitle("Terms of Service")
				.setMessage("Accept the terms of service to use the leaderboard?")
				.setPositiveButton("Accept", answer).setNegativeButton("Decline", answer).setCancelable(false).show();
	}

	/**
	 * The score is only kept in the local list here, and the mode is ignored.
	 */
	public void onGamePlayEnded(final Double score, final Integer mode) {
		scores.add(score);
		Collections.sort(scores, Collections.reverseOrder());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (observer != null) {
					// Status 1: the score was submitted.
					observer.onScoreSubmit(1, null);
				}
			}
		});
	}

	public void setOnScoreSubmitObserver(final OnScoreSubmitObserver observer) {
		this.observer = observer;
	}
}
