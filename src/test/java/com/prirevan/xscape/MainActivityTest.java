/*
 * Runs MainActivity under Robolectric and drives it with SystemMsgAndroid messages on the static
 * EventSystem. Each test checks the views, dialogs, toasts and started intents that follow.
 * start() builds the activity and subscribes it and a screen recorder. stop() unsubscribes both,
 * so no handler carries over to the next test. publish() and click() idle the main looper after
 * acting, because the activity posts its UI work there.
 */
package com.prirevan.xscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.debug.AndroidDebug;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.messages.SystemMsgAndroid;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * The shadow answers the GL check. Instrumenting the libGDX Android backend package lets that
 * shadow take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * Every screen published through SystemMsgScreen, in order; the exit dialog test reads it.
	 */
	private final List<IScreen> screens = new ArrayList<IScreen>();
	private final SystemMsgScreen.Handler screenListener = new SystemMsgScreen.Handler() {
		@Override
		public void onScreenChange(final SystemMsgScreen header, final IScreen screen) {
			screens.add(screen);
		}
	};

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so it is live before each
		// test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// As Xscape.create does with its Android handler.
		EventSystem.subscribe(SystemMsgAndroid.class, activity);
		EventSystem.subscribe(SystemMsgScreen.class, screenListener);
	}

	@After
	public void stop() {
		EventSystem.unsubscribe(SystemMsgAndroid.class, activity);
		EventSystem.unsubscribe(SystemMsgScreen.class, screenListener);
	}

	private void publish(final SystemMsgAndroid header) {
		SystemMsgAndroid.newMsg(header).publish();
		// Views, dialogs and intents are only checked once the posted work has run.
		ShadowLooper.idleMainLooper();
	}

	private Intent nextStarted() {
		// Each call takes the next started intent off the shadow's queue. It returns null when
		// none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void click(final int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The user declines the terms once, in the stand-in's own dialog. */
	private void rejectTerms() {
		ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(activity, null);
		click(DialogInterface.BUTTON_NEGATIVE);
	}

	@Test
	public void startShowsTheGameTheAdStripAndTheWelcomeToast() {
		final LinearLayout game = activity.findViewById(R.id.game);
		// The game view is the game container's only child.
		assertEquals(1, game.getChildCount());
		final LinearLayout ad = activity.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad", ((AdView) ad.getChildAt(0)).getText().toString());
		// Idles two seconds of posted delays before reading the welcome toast.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stopAdHidesTheStripAndStartAdShowsItAgain() {
		final LinearLayout ad = activity.findViewById(R.id.ad);
		final AdView adView = (AdView) ad.getChildAt(0);
		publish(SystemMsgAndroid.STOP_AD);
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(View.GONE, adView.getVisibility());
		// STOP_AD clears the ad's text as well as hiding both the strip and the view. START_AD
		// below restores the "Ad" text.
		assertEquals("", adView.getText().toString());

		publish(SystemMsgAndroid.START_AD);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad", adView.getText().toString());
	}

	@Test
	public void exitDialogYesPublishesTheFrontPageAndNoStays() {
		publish(SystemMsgAndroid.POP_EXIT_DIALOG);
		final ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
		assertEquals(activity.getString(R.string.exit_title), dialog.getTitle().toString());
		assertEquals(activity.getString(R.string.exit_msg), dialog.getMessage().toString());
		// Declining publishes no screen at all.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screens.isEmpty());

		publish(SystemMsgAndroid.POP_EXIT_DIALOG);
		// Accepting publishes exactly one screen, the front page, and leaves the activity running.
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, screens.size());
		assertTrue(screens.get(0) instanceof FrontpageScreen);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void ratemeOpensTheMarketPage() {
		publish(SystemMsgAndroid.START_RATEME);
		final Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The rate-me intent opens the details page for the application's own package.
		assertEquals("market://details?id=com.prirevan.xscape", intent.getDataString());
	}

	@Test
	public void moreStartsMoreWhichSendsTheUserToTheMarketAndFinishes() {
		publish(SystemMsgAndroid.START_MORE);
		final Intent intent = nextStarted();
		assertEquals(More.class.getName(), intent.getComponent().getClassName());

		// The More activity is built from the very intent MainActivity started, so the second hop
		// to the search page is checked too.
		final More more = Robolectric.buildActivity(More.class, intent).setup().get();
		final Intent market = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// Only the search prefix is checked, not the query after it.
		assertTrue(market.getDataString().startsWith("market://search?q=pub:"));
		assertTrue(more.isFinishing());
	}

	@Test
	public void shareOpensAChooserWithTheBestScore() {
		// The best score is stored first so the share text can be checked for 1234.
		Settings.setBestScore(1234);
		publish(SystemMsgAndroid.SHARE);
		final Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its EXTRA_INTENT.
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("My best score is 1234"));
	}

	@Test
	public void leaderboardOpensWhileTheTermsAreNotRejected() {
		// With the terms never rejected, the leaderboard starts at once, with no dialog.
		publish(SystemMsgAndroid.START_LEADERBOARD);
		final Intent intent = nextStarted();
		assertEquals(LeaderboardsScreenActivity.class.getName(), intent.getComponent().getClassName());

		// The leaderboard screen gets its ad strip from the application's callback.
		final LeaderboardsScreenActivity board = Robolectric.buildActivity(LeaderboardsScreenActivity.class, intent)
				.setup().get();
		// The ad container is looked up inside the leaderboard activity, not MainActivity.
		final LinearLayout ad = board.findViewById(R.id.ad);
		assertEquals("Ad", ((AdView) ad.getChildAt(0)).getText().toString());
	}

	@Test
	public void leaderboardAfterRejectedTermsOpensOnlyOnceTheyAreAccepted() {
		// After a rejection, each START_LEADERBOARD asks again. Declining starts nothing, and
		// accepting starts the leaderboard.
		rejectTerms();
		publish(SystemMsgAndroid.START_LEADERBOARD);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());

		publish(SystemMsgAndroid.START_LEADERBOARD);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(LeaderboardsScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void submitScoreShowsProgressThenTheSuccessToast() {
		// Publishes a score of 77 directly. Once the looper idles, the progress dialog has been
		// shown and dismissed, and the success toast has appeared.
		SystemMsgAndroid.newMsg(SystemMsgAndroid.SUBMIT_SCORE, 77).publish();
		ShadowLooper.idleMainLooper();
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("Score has been submitted successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void submitScoreResultToastSaysEachStatus() {
		// Calls the result callback directly. Status 4 gives the network message. Another status,
		// such as 7, gives the generic message with the code appended without a space.
		activity.onScoreSubmit(4, null);
		assertEquals("Network error, please check your connection", ShadowToast.getTextOfLatestToast());
		activity.onScoreSubmit(7, null);
		assertEquals("Some problem happened, Error code7", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void submitScoreWithRejectedTermsThatAreDeclinedSubmitsNothing() {
		rejectTerms();
		SystemMsgAndroid.newMsg(SystemMsgAndroid.SUBMIT_SCORE, 5).publish();
		ShadowLooper.idleMainLooper();
		// Declining the renewed terms dialog submits nothing, so neither a success toast nor an
		// error toast appears.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pausedActivityGetsNoSubmitResult() {
		// After pause, a finished game reported to the score manager must produce no toast for
		// this activity.
		controller.pause();
		ScoreloopManagerSingleton.get().onGamePlayEnded(5.0, null);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void debugHooksReachAndroidDebug() {
		// The second argument is 8 * 1024 * 1024 = 8,388,608.
		AndroidDebug.startMethodTracing("xscape", 8 * 1024 * 1024);
		AndroidDebug.stopMethodTracing();
		// Stopping again fails in android.os.Debug: the first stop reached it.
		assertThrows(RuntimeException.class, AndroidDebug::stopMethodTracing);
	}
}
