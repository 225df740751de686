/*
 * Drives one shared Xscape through its screens with the button coordinates held in the constants
 * and with the B key as back. Every test that navigates ends on the front page, which the next
 * test takes as its start. firstPlayAgain sets the help preference again so that Play passes
 * through the instruction screen, and blankCells counts, by sampling pixels, the achievement cells
 * that are still blank.
 */
package com.prirevan.xscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.achievement.AchievementScreen;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.gameover.GameOverScreen;
import com.prirevan.xscape.instruction.InstructionScreen;
import com.prirevan.xscape.loading.LoadingScreen;
import com.prirevan.xscape.main.MainScreen;
import com.prirevan.xscape.messages.GameMsgTrigger;

/**
 * The real Xscape in the desktop backend, navigated as a player does: clicks on the buttons and
 * the back key (B in debug).
 */
public class XscapeScreensTest {
	// Button positions on the 800x480 screens.
	private static final int[] PLAY = { 640, 328 }, ACHIEVEMENTS = { 640, 268 }, HELP = { 640, 28 };
	private static final int[] INSTRUCTION_OK = { 400, 28 }, ACHIEVEMENT_OK = { 400, 78 };
	/**
	 * The colour found at a cell's sample point when its icon is blank.
	 */
	private static final int BLANK_ICON = 0x555555;

	private static GameDriver game;

	@BeforeClass
	public static void start() throws Exception {
		game = GameDriver.start(new Xscape(null));
	}

	private static void back(final Class<? extends IScreen> expected) throws Exception {
		game.key(Input.Keys.B);
		game.shown(expected);
	}

	@Test
	public void startShowsTheLoadingScreenThenTheFrontPage() {
		// screens lists the screens in the order they were shown: first the loading screen, then
		// the front page.
		assertTrue(game.screens.get(0) instanceof LoadingScreen);
		assertTrue(game.screens.get(1) instanceof FrontpageScreen);
	}

	@Test
	public void instructionAndAchievementScreensReturnByOkAndBack() throws Exception {
		game.clickTo(HELP[0], HELP[1], InstructionScreen.class);
		game.clickTo(INSTRUCTION_OK[0], INSTRUCTION_OK[1], FrontpageScreen.class);
		game.clickTo(HELP[0], HELP[1], InstructionScreen.class);
		back(FrontpageScreen.class);
		game.clickTo(ACHIEVEMENTS[0], ACHIEVEMENTS[1], AchievementScreen.class);
		game.clickTo(ACHIEVEMENT_OK[0], ACHIEVEMENT_OK[1], FrontpageScreen.class);
		game.clickTo(ACHIEVEMENTS[0], ACHIEVEMENTS[1], AchievementScreen.class);
		back(FrontpageScreen.class);
	}

	/** Makes the next Play a first one, whichever test ran before. */
	private static void firstPlayAgain() throws Exception {
		// Setting HELP to true makes the next Play show the instructions first, whatever the
		// earlier tests did.
		game.run(() -> Settings.pref.putBoolean(Settings.HELP, true));
	}

	@Test
	public void helpAfterAFirstPlayLeftByBackReturnsToTheFrontPage() throws Exception {
		firstPlayAgain();
		game.clickTo(PLAY[0], PLAY[1], InstructionScreen.class);
		back(FrontpageScreen.class);
		// Once Back has left the first Play, Help's OK must lead to the front page and not into a
		// run.
		game.clickTo(HELP[0], HELP[1], InstructionScreen.class);
		game.clickTo(INSTRUCTION_OK[0], INSTRUCTION_OK[1], FrontpageScreen.class);
	}

	@Test
	public void firstPlayShowsTheHelpThenTheGameCountsDownAndLaterPlaysStartDirectly() throws Exception {
		final List<GameMsgTrigger> triggers = new ArrayList<GameMsgTrigger>();
		// The list is filled only while this test watches for GO; the subscription stays
		// afterwards.
		game.run(() -> EventSystem.subscribe(GameMsgTrigger.class, (GameMsgTrigger.Handler) triggers::add));
		firstPlayAgain();
		game.clickTo(PLAY[0], PLAY[1], InstructionScreen.class);
		game.clickTo(INSTRUCTION_OK[0], INSTRUCTION_OK[1], MainScreen.class);
		game.until(() -> triggers.contains(GameMsgTrigger.ACTOR_GO));
		// The first play clears the help flag, so the later Play goes straight to MainScreen.
		assertFalse(game.call(Settings::isShowHelp));

		game.key(Input.Keys.O);
		game.shown(GameOverScreen.class);
		back(FrontpageScreen.class);
		game.clickTo(PLAY[0], PLAY[1], MainScreen.class);
		game.key(Input.Keys.O);
		game.shown(GameOverScreen.class);
		back(FrontpageScreen.class);
	}

	/** Grid cells that show the blank icon, sampled at each cell's lower edge, below its word. */
	private static int blankCells() throws Exception {
		int blank = 0;
		for (int cell = 0; cell < Ach.values().length; cell++) {
			// Six columns 100 pixels apart from x 160, with rows 80 pixels lower each: cell 7 is
			// sampled at 160 + 100 = 260, 353 - 80 = 273.
			if (game.pixel(160 + cell % 6 * 100, 353 - cell / 6 * 80) == BLANK_ICON) {
				blank++;
			}
		}
		return blank;
	}

	@Test
	public void achievementGridShowsWhatWasEarnedAfterAFirstVisit() throws Exception {
		game.clickTo(ACHIEVEMENTS[0], ACHIEVEMENTS[1], AchievementScreen.class);
		// The count is taken before WIND is granted, so achievements earned earlier are already
		// included and only the change matters.
		final int blank = blankCells();
		back(FrontpageScreen.class);

		game.run(() -> AchievementManager.addAchievement(Ach.WIND));
		game.clickTo(ACHIEVEMENTS[0], ACHIEVEMENTS[1], AchievementScreen.class);
		assertEquals(blank - 1, blankCells());
		back(FrontpageScreen.class);
	}
}
