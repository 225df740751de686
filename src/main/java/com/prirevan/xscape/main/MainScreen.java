/*
 * Starts a play session. onCreate stops ads, publishes a physics STABLE message with false, resets
 * the lava frame start offset and selects the MAIN_SCREEN builder list. It then spawns the actor,
 * the UI camera and the game camera, and lays out the layered backgrounds. createBackgrounds
 * stacks images upward from a lower y and returns the top of the cloud layer. onCreate stores that
 * range as the game camera's static bounds.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.app.background.BackgroundImage;
import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.physicssystem.SystemMsgPhysics;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.GameCamera;
import com.prirevan.xscape.GameCameraScriptComponent;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;
import com.prirevan.xscape.actor.Actor;
import com.prirevan.xscape.messages.SystemMsgAndroid;
import com.prirevan.xscape.scene.BackgroundCloud;
import com.prirevan.xscape.scene.LavaFrame;
import com.prirevan.xscape.scene.Sky;

public class MainScreen implements IScreen {
	private static final String LOG_TAG = "Main Screen";
	Actor actor;//The avatar

	@Override
	public void onCreate() {
		SystemMsgAndroid.newMsg(SystemMsgAndroid.STOP_AD).publish();
		SystemMsgPhysics.newMsg(SystemMsgPhysics.STABLE, false).publish();

		// The lava frames of this load start from no delay.
		LavaFrame.resetStartTimeOffset();
		Engine.spawn.selectBuilder(GameScreenConfig.MAIN_SCREEN, true);

		actor = new Actor();
		// The actor and the game camera both start at half the screen width and y = 1050, so the
		// camera begins on the actor.
		actor.spawn(ScreenConfig.WIDTH / 2, 1050f, Engine.PICTURE_SCALE, 0);

		new UICamera().spawn(ScreenConfig.WIDTH / 2, ScreenConfig.HEIGHT / 2, 1f, 0);
		new GameCamera().spawn(ScreenConfig.WIDTH / 2, 1050f, 1f, 0);

		float lower = 0;
		float high = 0;
		float y = createBackgrounds(0, lower);
		Log.debug(LOG_TAG, "UpperBound created at " + y);
		high = y;

		// The bounds are static fields, so each onCreate overwrites whatever the previous session
		// left there.
		GameCameraScriptComponent.LOWER_BOUND = lower;
		GameCameraScriptComponent.HIGHER_BOUND = high;
	}

	private float createBackgrounds(float x, float lower) {
		// y is an accumulator: each "y += n" inside a spawn argument is applied before that spawn
		// reads it.
		float y = lower;

		// With lower = 0: the near mountain sits at 0, the far mountain at 60 and the cave
		// background at 260.
		new BackgroundImage(Assets.getTextureRegion(Res.CAVE_MOUNTAIN_NEAR), RenderingLayers.CAVE_MOUNTAIN_NEAR.getID(), 0).spawn(x, y, Engine.PICTURE_SCALE, 0);

		new BackgroundImage(Assets.getTextureRegion(Res.CAVE_MOUNTAIN_FAR), RenderingLayers.CAVE_MOUNTAIN_FAR.getID(), 0.3f).spawn(x, y += 60f, 2f * Engine.PICTURE_SCALE, 0);

		new BackgroundImage(Assets.getTextureRegion(Res.CAVE_BACKGROUND), RenderingLayers.CAVE_BACKGROUND.getID(), 0.7f).spawn(x, y += 200f, Engine.PICTURE_SCALE, 0);

		// y is reset to lower + 60 so the cave layers stack from 60 rather than above the cave
		// background. Cave down lands at 110, cave up at 610 and grass land at 810.
		y = lower + 60f;

		new BackgroundImage(Assets.getTextureRegion(Res.CAVE_DOWN), RenderingLayers.CAVE.getID(), 0.5f).spawn(x, y += 50f, 2f * Engine.PICTURE_SCALE, 0);

		new BackgroundImage(Assets.getTextureRegion(Res.CAVE_UP), RenderingLayers.CAVE.getID(), 0.5f).spawn(x, y += 500f, 2f * Engine.PICTURE_SCALE, 0);

		y += 200;
		Log.debug(LOG_TAG, "Grass Land created at " + y);
		new BackgroundImage(Assets.getTextureRegion(Res.GRASS_LAND), RenderingLayers.GRASS_LAND.getID(), 0).spawn(x, y, Engine.PICTURE_SCALE, 0);

		// Continuing the trace: the near mountain is at 870, the far mountain at 920 and the sky
		// at 1320.
		new BackgroundImage(Assets.getTextureRegion(Res.UP_MOUNTAIN_NEAR), RenderingLayers.UP_MOUNTAIN_NEAR.getID(), 0.3f).spawn(x, y += 60f, 2.0f * Engine.PICTURE_SCALE, 0);

		new BackgroundImage(Assets.getTextureRegion(Res.UP_MOUNTAIN_FAR), RenderingLayers.UP_MOUNTAIN_FAR.getID(), 0.5f).spawn(x, y += 50f, 2.0f * Engine.PICTURE_SCALE, 0);
		Log.debug(LOG_TAG, "upMountainFar's top is at "
				+ (y + Assets.getTextureRegion(Res.UP_MOUNTAIN_FAR).getRegionHeight() * Engine.PICTURE_SCALE));

		new Sky().spawn(0, y += 400, 1, 0);
		// The sky's base is kept so the clouds below are placed relative to it. With sky = 1320
		// they land at 1620, 1860, 2000 and 1820.
		float sky = y;

		// y is moved to 50 pixels below the scaled top of the sky, so the clouds-top image
		// overlaps the sky by 50.
		y += Assets.getTextureRegion(Res.SKY).getRegionHeight() * Engine.PICTURE_SCALE - 50;
		new BackgroundImage(Assets.getTextureRegion(Res.CLOUDS_TOP), RenderingLayers.CLOUDS_TOP.getID(), 0.5f).spawn(x, y, Engine.PICTURE_SCALE, 0);

		// Adding the clouds-top height makes y the top of the whole stack, which becomes
		// HIGHER_BOUND.
		y += Assets.getTextureRegion(Res.CLOUDS_TOP).getRegionHeight() * Engine.PICTURE_SCALE;

		BackgroundCloud cloud = new BackgroundCloud();
		cloud.spawn(100, sky + 300, Engine.PICTURE_SCALE, 2);
		cloud.spawn(50, sky + 540, Engine.PICTURE_SCALE, 0);
		cloud.spawn(300, sky + 680, Engine.PICTURE_SCALE, 1);
		cloud.spawn(500, sky + 500, Engine.PICTURE_SCALE, 1);

		// The three flood layers are placed at lower + 60, 70 and 80 after y is final, so they do
		// not change the returned bound.
		new BackgroundImage(Assets.getTextureRegionList(Res.FLOOD)
				.get(0), RenderingLayers.FLOOD_0.getID(), 1).spawn(x, lower + 60f, 2f * Engine.PICTURE_SCALE, 0);
		new BackgroundImage(Assets.getTextureRegionList(Res.FLOOD)
				.get(1), RenderingLayers.FLOOD_1.getID(), 1).spawn(x, lower + 70f, 2f * Engine.PICTURE_SCALE, 0);
		new BackgroundImage(Assets.getTextureRegionList(Res.FLOOD)
				.get(2), RenderingLayers.FLOOD_2.getID(), 1).spawn(x, lower + 80f, 2f * Engine.PICTURE_SCALE, 0);

		return y;
	}

	@Override
	public void dispose() {
		// actor is null if dispose runs before onCreate.
		if (actor != null)
			actor.dispose();
	}
}
