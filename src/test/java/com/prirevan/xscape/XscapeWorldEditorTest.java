/*
 * Launches the world editor in its own GameDriver: it checks that gravity is 0, enters MainScreen
 * through Play and the instruction OK, and moves the actor with UP and then RIGHT, each by more
 * than 50 pixels. It then ends the run with O, goes back to the front page with B, and a second B
 * there must stop the game's thread within 30 seconds.
 */
package com.prirevan.xscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.gameover.GameOverScreen;
import com.prirevan.xscape.instruction.InstructionScreen;
import com.prirevan.xscape.main.MainScreen;

/**
 * The world editor in the desktop backend: no gravity, the actor moved by the arrow keys; Back on
 * the front page leaves the game.
 */
public class XscapeWorldEditorTest {

	@Test
	public void editorHasNoGravityArrowKeysMoveTheActorAndBackOnTheFrontPageLeaves() throws Exception {
		final GameDriver game = GameDriver.start(new XscapeWorldEditor());
		assertEquals(0f, game.call(() -> Engine.world.getGravity().y), 0f);
		game.clickTo(640, 328, InstructionScreen.class);
		game.clickTo(400, 28, MainScreen.class);
		game.until(() -> Engine.entity.getEntity(GameEntityName.ACTOR, -1) != null);

		final Entity actor = game.call(() -> Engine.entity.getEntity(GameEntityName.ACTOR, -1));
		final float x = game.call(() -> actor.x), y = game.call(() -> actor.y);
		game.key(Input.Keys.UP);
		game.until(() -> actor.y > y + 50);
		game.key(Input.Keys.Z);
		game.key(Input.Keys.RIGHT);
		game.until(() -> actor.x > x + 50);

		game.key(Input.Keys.O);
		game.shown(GameOverScreen.class);
		game.key(Input.Keys.B);
		game.shown(FrontpageScreen.class);
		// After the first Back the game is still running on its thread.
		assertTrue(game.thread.isAlive());
		game.key(Input.Keys.B);
		// Waits at most 30 seconds for the thread to end after the second Back.
		game.thread.join(30000);
		assertFalse(game.thread.isAlive());
	}
}
