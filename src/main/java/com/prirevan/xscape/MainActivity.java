/*
 * Hosts the game inside an Android activity and carries out the platform requests the game raises.
 * The libgdx surface built from Xscape goes into the layout's game container, with an ad strip
 * beside it. The game reaches this activity through the SystemMsgAndroid.Handler callbacks, and
 * most of them only post a message to the handler. View changes, dialogs and Scoreloop calls then
 * run in handleMessage on the main thread. Score submission has three stages: a progress dialog is
 * shown, the score goes to Scoreloop, and onScoreSubmit later dismisses the dialog and reports the
 * result in a toast.
 */
package com.prirevan.xscape;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.debug.AndroidDebug;
import com.prirevan.engine.debug.AndroidDebugListener;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.messages.SystemMsgAndroid;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class MainActivity extends AndroidApplication implements SystemMsgAndroid.Handler, OnScoreSubmitObserver,
		AndroidDebugListener {

	/**
	 * Dialog ids passed to showDialog and dismissDialog and matched in onCreateDialog.
	 */
	private static final int EXIT_DIALOG = 1;
	private static final int SUBMIT_DIALOG = 2;

	/**
	 * Values for Message.what; each posting callback sends one of them and handleMessage switches
	 * on it.
	 */
	private static final int MSG_ADD_AD = 1;
	private static final int MSG_REMOVE_AD = 2;
	private static final int MSG_SHOW_EXIT_DLG = 3;
	private static final int MSG_HIGH_SCORE = 4;
	private static final int MSG_SUBMIT_SCORE = 5;

	private LinearLayout	adLayout;
	/**
	 * May be null if AdHelper.createAd returns none, so every use checks it first.
	 */
	private AdViewWrapper	adView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		// Milliseconds the input thread sleeps after a touch event.
		cfg.touchSleepTime = 16;
		cfg.useCompass = false;

		cfg.resolutionStrategy = new FillResolutionStrategy();

		// Builds the libgdx view for the game with this activity as its Android handler; it shows
		// nothing until it is added to the game container below.
		final View gameView = initializeForView(new Xscape(this), cfg);
		gameView.setKeepScreenOn(true);

		// Must run before setContentView, because Android rejects requestWindowFeature once
		// content has been added.
		UIHelper.initGameStyle(this);
		setContentView(R.layout.main);

		// init advertisement
		adLayout = (LinearLayout) findViewById(R.id.ad);
		adView = AdHelper.createAd(this, AdHelper.BOTTOM);
		addAdView();

		// init game view
		final LinearLayout game = (LinearLayout) findViewById(R.id.game);

		final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		game.addView(gameView, lp);

		// welcome back
		final long delay = 2000;
		// The delay is in milliseconds.
		ScoreloopManagerSingleton.get().showWelcomeBackToast(delay);

		// Routes the engine's tracing and allocation-count requests to the Debug methods at the
		// end of this class.
		AndroidDebug.setAndroidDebugListener(this);
	}

	private void addAdView() {
		adLayout.setVisibility(View.VISIBLE);
		// Raises the strip above its siblings so the game view cannot cover it.
		adLayout.bringToFront();
		if (adView != null) {
			adView.startAd();
		}
	}

	private void removeAdView() {
		// GONE, unlike INVISIBLE, also frees the strip's space in the layout.
		adLayout.setVisibility(View.GONE);
		if (adView != null) {
			adView.stopAd();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// Handler
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void startAd() {
		// Posts instead of changing views here, so the work runs on the thread that owns the
		// handler.
		handler.sendEmptyMessage(MSG_ADD_AD);
	}

	@Override
	public void stopAd() {
		handler.sendEmptyMessage(MSG_REMOVE_AD);
	}

	@Override
	public void startRateme() {
		final Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.prirevan.xscape"));
		startActivity(it);
	}

	@Override
	public void popExitDialog() {
		handler.sendEmptyMessage(MSG_SHOW_EXIT_DLG);
	}

	@Override
	public void startMore() {
		final Intent intent = new Intent();
		intent.setClass(this, More.class);

		this.startActivity(intent);
	}

	@Override
	public void onShare() {
		try {
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out this awesome game eXtreme Runner"
					+ " on Google Play. My best score is " + Settings.getBestScore()
					+ " https://play.google.com/store/apps/details?id=com.prirevan.xscape");
			startActivity(Intent.createChooser(sendIntent, "Share to Facebook or Twitter"));

		} catch (Exception e) {
			// do nothing
		} 
	}

	@Override
	public void startLeaderBoard() {
		handler.sendEmptyMessage(MSG_HIGH_SCORE);
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper; every
	 * message below is handled there whichever thread posted it.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

			switch (msg.what) {
				case MSG_ADD_AD: {
					addAdView();
					break;
				}

				case MSG_REMOVE_AD: {
					removeAdView();
					break;
				}

				case MSG_SHOW_EXIT_DLG: {
					try {
						// If the dialog cannot be shown, the activity finishes instead.
						showDialog(EXIT_DIALOG);
					} catch (final Exception e) {
						finish();
					}
					break;
				}

				case MSG_HIGH_SCORE: {
					highScore();
					break;
				}

				case MSG_SUBMIT_SCORE: {
					submit(msg.arg1);
					break;
				}
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * Opens the leaderboards at once if the terms were not rejected; otherwise it asks the user to
	 * accept them first and opens the leaderboards only when the answer is true.
	 */
	private void highScore() {
		final boolean rejected = ScoreloopManagerSingleton.get().userRejectedTermsOfService(null);
		if (!rejected) {
			startActivity(new Intent(this, LeaderboardsScreenActivity.class));
		} else {
			ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(this, new Continuation<Boolean>() {
				@Override
				public void withValue(final Boolean value, final Exception error) {
					// A null or false answer means the terms were not accepted, so nothing opens;
					// the error argument is ignored.
					if (value == null || !value) {
						return;
					}

					startActivity(new Intent(MainActivity.this, LeaderboardsScreenActivity.class));
				}
			});
		}
	}

	@Override
	public void onSubmitScore(final int score) {
		// The score travels in arg1, so a score of 1520 arrives in submit as msg.arg1 == 1520.
		final Message m = handler.obtainMessage();
		m.what = MSG_SUBMIT_SCORE;
		m.arg1 = score;
		handler.sendMessage(m);
	}

	/**
	 * Uses the same terms-of-service gate as highScore, and submits only after the terms are
	 * accepted.
	 */
	private void submit(final int score) {
		final boolean rejected = ScoreloopManagerSingleton.get().userRejectedTermsOfService(null);
		if (!rejected) {
			realSubmit(score);
		} else {
			ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(this, new Continuation<Boolean>() {
				@Override
				public void withValue(final Boolean value, final Exception error) {
					if (value == null || !value) {
						return;
					}

					realSubmit(score);
				}
			});
		}
	}

	private void realSubmit(final int score) {
		// Shows the dialog before handing the score over; onScoreSubmit dismisses it when
		// Scoreloop answers. The int becomes a Double, so 1520 is sent as 1520.0.
		showDialog(SUBMIT_DIALOG);
		ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(score), null);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
		switch (id) {

			case EXIT_DIALOG: {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				dialog = builder.setTitle(R.string.exit_title).setMessage(R.string.exit_msg)
						.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, final int which) {
								SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new FrontpageScreen())
										.publish();
							}
						}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, final int which) {
							}
						}).setCancelable(false).create();
				break;
			}

			case SUBMIT_DIALOG: {
				final String msg = getResources().getString(R.string.submit);
				final ProgressDialog progressDialog = new ProgressDialog(this);
				// Cancelable, so the user can dismiss the progress dialog while waiting.
				progressDialog.setCancelable(true);
				progressDialog.setMessage(msg);
				dialog = progressDialog;
				break;
			}

			default:
				dialog = null;

		}
		return dialog;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// Application life cycle
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onPause() {
		super.onPause();
		// The submit observer is set only while the activity is resumed, so results arriving while
		// it is paused never reach onScoreSubmit.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
	}

	@Override
	public void onScoreSubmit(final int status, final Exception error) {
		try {
			// dismissDialog throws IllegalArgumentException when no dialog with this id was shown,
			// so the failure is only printed.
			dismissDialog(SUBMIT_DIALOG);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String txt;
		// Status 1 gives the success text and 4 the network text. Any other value is appended to
		// the generic text, so status 2 gives "Some problem happened, Error code2".
		switch (status) {
			case 1:
				txt = "Score has been submitted successfully";
				break;
			case 4:
				txt = "Network error, please check your connection";
				break;
			default:
				txt = "Some problem happened, Error code" + status;
				break;
		}
		Toast.makeText(this, txt, Toast.LENGTH_LONG).show();
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// DEBUG
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void startMethodTracing(String traceName, int bufferSize) {
		// The trace file is named by traceName, and bufferSize caps the trace buffer in bytes.
		Debug.startMethodTracing(traceName, bufferSize);
	}

	@Override
	public void stopMethodTracing() {
		Debug.stopMethodTracing();

	}

	@Override
	public void startAllocCounting() {
		Debug.startAllocCounting();
	}

	@Override
	public void stopAllocCounting() {
		Debug.stopAllocCounting();
	}

}
