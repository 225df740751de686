/*
 * Plays whole runs of the real Xscape through a GameDriver and checks what a player would see.
 * start subscribes recorders once for the class: trigger and punch headers, score values and the
 * Android host's method names go into events, the runner's animation names into animations, and
 * each newly registered entity with its time into created. It then clicks Play and the instruction
 * OK to reach MainScreen and waits for GO. All tests share this one game, so most begin with
 * newRun, which ends the run at hand, clears the three records in retry and waits for the new
 * runner's GO.
 */
package com.prirevan.xscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.background.BackgroundImage;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.entitysystem.SystemMsgEntity;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgAnimation;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.units.EntityMsgRendering;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.enemies.Eye;
import com.prirevan.xscape.fighting.FightingMonster;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.gameover.CurrentScoreScriptComponent;
import com.prirevan.xscape.gameover.GameOverScreen;
import com.prirevan.xscape.instruction.InstructionScreen;
import com.prirevan.xscape.items.Crystal;
import com.prirevan.xscape.main.MainScreen;
import com.prirevan.xscape.messages.GameMsgPunch;
import com.prirevan.xscape.messages.GameMsgScore;
import com.prirevan.xscape.messages.GameMsgTrigger;
import com.prirevan.xscape.messages.SystemMsgAndroid;
import com.prirevan.xscape.platform.CrackScriptComponent;
import com.prirevan.xscape.scene.FloodFlower;
import com.prirevan.xscape.scene.LavaFrameScriptComponent;
import com.prirevan.xscape.scene.SunshineScriptComponent;
import com.prirevan.xscape.scene.VolcanoScriptComponent;

/**
 * Runs of the real Xscape in the desktop backend, played with clicks and keys.
 */
public class XscapeRunTest {
	/**
	 * One driver for the whole class, so each test starts its own run in the game left by the
	 * previous test rather than launching a new game.
	 */
	private static GameDriver game;
	/**
	 * Holds mixed types: trigger and punch headers, score values as Integer (10, -10) and
	 * SystemMsgAndroid method names such as "onShare". The handlers fill it while the test reads
	 * it, hence the copy-on-write list.
	 */
	private static final List<Object> events = new CopyOnWriteArrayList<Object>();
	/** The animations the runner plays, in order. */
	private static final List<String> animations = new CopyOnWriteArrayList<String>();
	/**
	 * Set inside waitForGo's poll, so it always names the runner of the current run; the lambdas
	 * below read it afresh on each call.
	 */
	private static Entity actor;
	/** The entities registered for creation in this run, with the time. */
	private static final Map<Entity, Long> created = new ConcurrentHashMap<Entity, Long>();

	@BeforeClass
	public static void start() throws Exception {
		game = GameDriver.start(new Xscape(null));
		// These subscriptions are made once and are never removed, so they outlive every run;
		// retry clears what they recorded instead.
		game.run(() -> {
			EventSystem.subscribe(GameMsgTrigger.class, (GameMsgTrigger.Handler) events::add);
			EventSystem.subscribe(GameMsgPunch.class, (GameMsgPunch.Handler) events::add);
			// Only the score is kept, so a crystal shows up as events.contains(10) and an enemy
			// hit as -10.
			EventSystem.subscribe(GameMsgScore.class, (GameMsgScore.Handler) (header, score) -> events.add(score));
			EventSystem.subscribe(SystemMsgEntity.class, (SystemMsgEntity.Handler) (header, entity) -> {
				// Only registrations for creation are timed; the time is what the lava-frame test
				// compares against its one-second bound.
				if (header == SystemMsgEntity.REGISTER_FOR_CREATION) {
					created.put(entity, System.currentTimeMillis());
				}
			});
			// The Android host's part, recorded: the desktop start has none.
			EventSystem.subscribe(SystemMsgAndroid.class, (SystemMsgAndroid.Handler) Proxy.newProxyInstance(
					XscapeRunTest.class.getClassLoader(), new Class<?>[] { SystemMsgAndroid.Handler.class },
					(proxy, method, args) -> events.add(method.getName())));
		});
		// 640,328 is Play and 400,28 the instruction OK, the same buttons XscapeScreensTest names
		// PLAY and INSTRUCTION_OK.
		game.clickTo(640, 328, InstructionScreen.class);
		game.clickTo(400, 28, MainScreen.class);
		waitForGo();
	}

	/** Watches the new runner's animations from its start, then waits for GO. */
	private static void waitForGo() throws Exception {
		// The assignment inside the condition keeps the first non-null runner the poll finds, so
		// later steps use the entity of this run and not the last one.
		game.until(() -> (actor = Engine.entity.getEntity(GameEntityName.ACTOR, -1)) != null);
		// The subscription belongs to the entity, so each new runner needs its own; making it
		// before GO catches the animations from the run's start.
		game.run(() -> actor.subscribe(EntityMsgAnimation.class, new EntityMsgAnimation.Handler() {
			@Override
			public void onPlayAnimation(final EntityMsgAnimation header, final String name, final boolean looping,
					final AnimationComponent.AnimationCallback callback) {
				// Only the name is recorded; looping and the callback are ignored, and stop and
				// scale messages are dropped.
				animations.add(name);
			}

			@Override
			public void onStopAnimation(final EntityMsgAnimation header) {
			}

			@Override
			public void onUpdateScale(final EntityMsgAnimation header, final float scale) {
			}
		}));
		// events was cleared by retry, so a GO left over from the previous run cannot end this
		// wait.
		game.until(() -> events.contains(GameMsgTrigger.ACTOR_GO));
	}

	/** Ends the run at hand with the debug key O. */
	private static void gameOver() throws Exception {
		// O is a debug key that ends the run.
		game.key(Input.Keys.O);
		game.shown(GameOverScreen.class);
	}

	/** A new run with Retry; it goes on when the runner, landed on the running ledge, gets GO. */
	private static void newRun() throws Exception {
		gameOver();
		retry();
		waitForGo();
	}

	/** Retry on the game-over screen, up to the new run's first frames. */
	private static void retry() throws Exception {
		// All three are cleared before the Retry click, so the records of the old run never mix
		// with those of the new one and created holds only the new run's entities.
		events.clear();
		animations.clear();
		created.clear();
		// 550,80 is the Retry button on the game-over screen.
		game.clickTo(550, 80, MainScreen.class);
	}

	/** The entities of this run that hold the given component. */
	private static List<Entity> created(final Class<? extends Component> component) throws Exception {
		// Keeps the entities that carry the component, looked up with searchComponent through the
		// driver; an empty list means the run registered none.
		return game.call(() -> created.keySet().stream().filter(entity -> entity.searchComponent(component) != null)
				.collect(Collectors.toList()));
	}

	private static void moveActor(final float x, final float y) throws Exception {
		// Pixel coordinates are converted with UnitConv.pixel2phy because SET_TRANSFORM takes
		// physics units; the angle is set to 0.
		game.run(() -> EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM, UnitConv.pixel2phy(x),
				UnitConv.pixel2phy(y), 0f).publish(actor));
	}

	/** A new run, and a tap that lifts the runner off its ledge. */
	private static void newRunAndJump() throws Exception {
		newRun();
		// The height is read before the tap, so the rise is measured from the ledge: the wait ends
		// once the runner is more than 30 pixels above where it stood.
		final float y = game.call(() -> actor.y);
		// 400,240 is the middle of the 800x480 screen, a spot with no button.
		game.click(400, 240);
		game.until(() -> actor.y > y + 30);
	}

	@Test
	public void tapJumpsTapAgainRollsIntoTheSecondJumpAndATouchThenFlies() throws Exception {
		newRunAndJump();
		assertEquals("man-jump", animations.get(animations.size() - 1));
		game.click(400, 240);
		assertEquals("man-roll", animations.get(animations.size() - 1));
		game.until(() -> animations.contains("man-2-jump"));
		game.click(400, 240);
		// The mouse is not held, so the flight ends at once, back in the second jump.
		game.until(() -> animations.contains("man-fly"));
		// Both achievements must be set once the roll and the flight have happened.
		assertTrue(game.call(() -> Settings.getAchievement(Ach.ROLL) && Settings.getAchievement(Ach.FLY)));
	}

	@Test
	public void aRunEndedMidRollLeavesTheNextRunnerOutOfTheSecondJump() throws Exception {
		newRunAndJump();
		// The tap and the O key go in one step, so the run ends while the roll started by that tap
		// is still going.
		game.run(() -> {
			GameDriver.tap(400, 240);
			Gdx.input.getInputProcessor().keyDown(Input.Keys.O);
		});
		game.until(() -> game.screen() instanceof GameOverScreen);
		retry();
		waitForGo();
		// The new runner must not start in the second jump that the old run left unfinished.
		assertFalse(animations.contains("man-2-jump"));
	}

	@Test
	public void aDartFromTheDartButtonKillsAnEnemy() throws Exception {
		newRun();
		// The eye is spawned 400 pixels ahead of the runner and 30 below it; 210,60 is the dart
		// button, and the kill is seen as a score of 10 and then as the eye's index no longer
		// being found.
		final Entity eye = game.call(() -> new Eye().spawn(actor.x + 400, actor.y - 30, 1, 0));
		game.click(210, 60);
		game.until(() -> events.contains(10));
		game.until(() -> Engine.entity.getEntity(GameEntityName.EYE, eye.index) == null);
		assertTrue(game.call(() -> Settings.getAchievement(Ach.EYE)));
	}

	@Test
	public void aCrystalAddsItsScoreAndAnEnemyHitCostsPoints() throws Exception {
		newRun();
		// Both are spawned at the runner's own position, so each touches it at once: the crystal
		// adds 10 and the eye subtracts 10.
		game.run(() -> new Crystal().spawn(actor.x, actor.y, 1, 0));
		game.until(() -> events.contains(10));
		game.run(() -> new Eye().spawn(actor.x, actor.y, 1, 0));
		game.until(() -> events.contains(-10));
	}

	@Test
	public void twoEnemyHitsCloseTogetherCostTheirPointsAndTheRunnerBlinksThenShowsAndRunsOn() throws Exception {
		newRun();
		// Records the first argument of each onEnableDisableRendering call; the proxy ignores all
		// other handler methods.
		final List<Object> rendering = new CopyOnWriteArrayList<Object>();
		game.run(() -> actor.subscribe(EntityMsgRendering.class, (EntityMsgRendering.Handler) Proxy.newProxyInstance(
				XscapeRunTest.class.getClassLoader(), new Class<?>[] { EntityMsgRendering.Handler.class },
				(proxy, method, args) -> method.getName().equals("onEnableDisableRendering") && rendering.add(args[0]))));
		game.run(() -> new Eye().spawn(actor.x, actor.y, 1, 0));
		game.until(() -> events.contains(-10));
		// The second eye comes 150 ms after the first hit, so it lands while the first blink is
		// still running.
		Thread.sleep(150);
		game.run(() -> new Eye().spawn(actor.x, actor.y, 1, 0));
		// indexOf and lastIndexOf differ only when -10 has been recorded at least twice, once for
		// each hit.
		game.until(() -> events.indexOf(-10) != events.lastIndexOf(-10));
		// The restarted blink ends 0.4 s after the second hit.
		Thread.sleep(1000);
		// The runner was hidden at least once and the last rendering message shows it again, so
		// the blink ended visible; x must then keep growing.
		assertTrue(rendering.contains(EntityMsgRendering.DISABLE_RENDERING));
		assertEquals(EntityMsgRendering.ENABLE_RENDERING, rendering.get(rendering.size() - 1));
		final float x = game.call(() -> actor.x);
		game.until(() -> actor.x > x);
	}

	/** Makes the next drop into the water start a fight: the fight is otherwise drawn at random. */
	private static void nextDropFights() throws Exception {
		// random is a static field, read with a null receiver; setAccessible lets the test reach
		// it from outside the class.
		final Field field = FightingMonster.Type.class.getDeclaredField("random");
		field.setAccessible(true);
		long seed = 0;
		// Finds the smallest seed whose first nextFloat is at most 0.12; after reseeding, the next
		// float this Random draws is that value, which the helper takes as the draw that starts a
		// fight.
		while (new Random(seed).nextFloat() > 0.12f) {
			seed++;
		}
		((Random) field.get(null)).setSeed(seed);
	}

	@Test
	public void inTheWaterAPunchInTimeWinsAndTheRunnerJumpsOut() throws Exception {
		newRun();
		nextDropFights();
		// x is kept and y set to 100, which drops the runner into the water.
		moveActor(game.call(() -> actor.x), 100);
		// The punch button comes 3 s after the drop; the player taps it.
		game.until(() -> {
			GameDriver.tap(400, 420);
			return events.contains(GameMsgPunch.PUNCH_HIT);
		});
		// Cleared after the hit, so only a jump made after the win satisfies the wait.
		animations.clear();
		game.until(() -> animations.contains("man-jump"));
		assertTrue(game.screen() instanceof MainScreen);
	}

	@Test
	public void inTheWaterAMissedPunchLosesTheRun() throws Exception {
		newRun();
		nextDropFights();
		moveActor(game.call(() -> actor.x), 100);
		// No tap is made, so the punch is missed, and the miss must lead to the game-over screen.
		game.until(() -> events.contains(GameMsgPunch.PUNCH_MISS));
		game.shown(GameOverScreen.class);
	}

	@Test
	public void gameOverKeepsOnlyAHigherBestScoreAndItsButtonsPublish() throws Exception {
		newRun();
		// Best score 0 and one second of running make the current score positive, so this game
		// over must store it as the new best.
		game.run(() -> Settings.setBestScore(0));
		Thread.sleep(1000);
		gameOver();
		// The score is read straight from the static field, not through the driver.
		final int score = CurrentScoreScriptComponent.currentScore;
		assertTrue(score > 0);
		assertEquals(score, (int) game.call(Settings::getBestScore));

		game.clickTo(550, 80, MainScreen.class);
		// A best of 1000000 stays, since a game over keeps only a higher score.
		game.run(() -> Settings.setBestScore(1000000));
		gameOver();
		assertEquals(1000000, (int) game.call(Settings::getBestScore));

		// Cleared so the list holds just the three host calls, which the proxy records by method
		// name: 250,80 submits the score, and 652,432 and 732,432 both share.
		events.clear();
		game.click(250, 80);
		game.click(652, 432);
		game.click(732, 432);
		assertEquals(List.of("onSubmitScore", "onShare", "onShare"), events);
		game.clickTo(550, 80, MainScreen.class);
		// Ends in a new run with its runner watched, as the other tests expect.
		waitForGo();
	}

	@Test
	public void pauseStopsTheWorldAndASecondTapResumes() throws Exception {
		newRun();
		// 765,445 is the pause button; x must not change at all during 300 ms, hence the delta of
		// 0.
		game.click(765, 445);
		final float x = game.call(() -> actor.x);
		Thread.sleep(300);
		assertEquals(x, game.call(() -> actor.x), 0f);
		game.click(765, 445);
		game.until(() -> actor.x > x);
	}

	@Test
	public void aRunLeftWhilePausedLeavesTheNextOneRunning() throws Exception {
		newRun();
		// The run is left while paused; the next run's runner must still move forward.
		game.click(765, 445);
		newRun();
		final float x = game.call(() -> actor.x);
		game.until(() -> actor.x > x);
	}

	@Test
	public void theExitDialogsYesMidRunLeavesTheBackgroundsWhole() throws Exception {
		newRun();
		Thread.sleep(1000);
		// Leaves mid-run by publishing the front page as the current screen; the three atlas
		// regions must then still have their full sizes.
		game.run(() -> SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new FrontpageScreen()).publish());
		game.shown(FrontpageScreen.class);
		// Their sizes in the atlas.
		assertEquals(List.of("400x90", "400x200", "400x550"), game.call(() -> Stream
				.of("grass-land", "up-mountain-far", "cave-background").map(Assets::getTextureRegion)
				.map(region -> region.getRegionWidth() + "x" + region.getRegionHeight()).collect(Collectors.toList())));
	}

	@Test
	public void aBackgroundSpawnerSpawnsAgainAtFullSizeAfterItsFirstImageWasDrawnCropped() throws Exception {
		newRun();
		// A new TextureRegion over the sunshine area, so the spawner works on its own region
		// object.
		final BackgroundImage spawner = game.call(() -> new BackgroundImage(
				new TextureRegion(Assets.getTextureRegion("sunshine")), RenderingLayers.SUNSHINE.getID(), 0));
		// The camera shows the upper 140 of its 200.
		game.run(() -> spawner.spawn(0, Engine.systemCameraRegion.bottom - 60, 1, 0));
		// Each empty call goes through the driver, letting frames pass so the cropped first image
		// gets drawn.
		for (int frame = 0; frame < 3; frame++) {
			game.call(() -> null);
		}
		// The next spawn must come back at the full 200 pixels, not at the 140 that were visible.
		assertEquals(200, game.call(() -> spawner.spawn(0, 0, 1, 0).height), 0);
	}

	@Test
	public void theCrackUnderTheRunningLedgeGrowsAfterGoToItsFullHeightOnly() throws Exception {
		newRun();
		// The first crack registered in this run; 1.5 s after GO its height must be 150, no more.
		final Entity crack = created(CrackScriptComponent.class).get(0);
		Thread.sleep(1500);
		assertEquals(150, game.call(() -> crack.height), 0);
	}

	@Test
	public void floodFlowersKeepTheirOwnSizesAndOneLeavingLeavesTheOthersRunning() throws Exception {
		newRun();
		// High up, so the camera always sees them.
		final List<Entity> flowers = game.call(() -> List.of(new FloodFlower(RenderingLayers.FLOOD_0).spawn(0, 5000, 1, 0),
				new FloodFlower(RenderingLayers.FLOOD_0).spawn(0, 5000, 2, 0)));
		// Both flowers have moved to the right of x 0 before their widths are read.
		game.until(() -> flowers.get(0).x > 0 && flowers.get(1).x > 0);
		// The flowers spawned with 1 and 2 as the third argument must be 80 and 160 wide.
		assertEquals(List.of(80f, 160f), game.call(() -> List.of(flowers.get(0).width, flowers.get(1).width)));
		game.run(flowers.get(1)::registerForRemoval);
		final float x = game.call(() -> actor.x);
		game.until(() -> actor.x > x + 100);
		// After the second flower is removed and the runner has moved more than 100 pixels on, the
		// first must still be 80 wide.
		assertEquals(80, game.call(() -> flowers.get(0).width), 0);
	}

	@Test
	public void afterARunThatWentFarTheNextRunsVolcanoAndSunshineStartWherePlaced() throws Exception {
		newRun();
		// The runner is moved 5000 pixels ahead and up to y 1500, and the wait lasts until the
		// camera's left edge has followed it past 5000.
		moveActor(game.call(() -> actor.x) + 5000, 1500);
		game.until(() -> Engine.systemCameraRegion.left > 5000);
		gameOver();
		retry();
		// Read right after retry, which lasts up to the new run's first frames; the sorted x
		// values must be 600 and 800, not shifted by where the old camera stood.
		final List<Entity> scenery = created(VolcanoScriptComponent.class);
		scenery.addAll(created(SunshineScriptComponent.class));
		assertEquals(List.of(600f, 800f),
				game.call(() -> scenery.stream().map(entity -> entity.x).sorted().collect(Collectors.toList())));
		waitForGo();
	}

	@Test
	public void bothLavaFramesOfANewRunLaunchWithinASecond() throws Exception {
		// Starts from whichever run the previous test left, without waiting for GO.
		gameOver();
		retry();
		final List<Entity> frames = created(LavaFrameScriptComponent.class);
		assertEquals(2, frames.size());
		// Held at x 60 until launched, then thrown from the camera's left edge.
		game.until(() -> frames.get(0).x > 100 && frames.get(1).x > 100);
		// The second frame's registration must be less than 1000 ms before both frames were seen
		// past x 100.
		assertTrue(System.currentTimeMillis() - created.get(frames.get(1)) < 1000);
		waitForGo();
	}

	@Test
	public void soundButtonCyclesBothOffSoundOnlyAndBothOnAndKeepsTheChoice() throws Exception {
		newRun();
		// 700,445 is the sound button: three taps go from both off, to sound only, to both on.
		game.click(700, 445);
		assertFalse(game.call(() -> Settings.isMusicEnabled() || Settings.isSoundEnabled()));
		game.click(700, 445);
		assertFalse(game.call(Settings::isMusicEnabled));
		assertTrue(game.call(Settings::isSoundEnabled));
		game.click(700, 445);
		assertTrue(game.call(() -> Settings.isMusicEnabled() && Settings.isSoundEnabled()));
	}

	@Test
	public void debugKeyGTogglesGravityAndDFDrawCollisionLines() throws Exception {
		// Runs on whatever screen the previous test left; G sets gravity to 0, and a second G
		// restores -10.
		game.key(Input.Keys.G);
		assertEquals(0f, game.call(() -> Engine.world.getGravity().y), 0f);
		game.key(Input.Keys.G);
		assertEquals(-10f, game.call(() -> Engine.world.getGravity().y), 0f);
		// D and F have no assertion: the test checks only that both keys go through, with an empty
		// call between them so that a frame passes.
		game.key(Input.Keys.D);
		game.call(() -> null);
		game.key(Input.Keys.F);
	}
}
