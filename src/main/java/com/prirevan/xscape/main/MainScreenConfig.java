/*
 * Builds the main screen's spawn list. Each EntityBuilder pairs one spawner with its placements:
 * the running platform, the lava and volcano scene, sun and wind, a dragon, flood flowers, HUD
 * buttons, score displays, the countdown and a back-key handler. The builders from the platform,
 * upper-platform and cloud-platform configs are appended at the end. MainScreen selects this list
 * by the MAIN_SCREEN key.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.friends.Dragon;
import com.prirevan.xscape.platform.PlatformRunning;
import com.prirevan.xscape.scene.DropLava;
import com.prirevan.xscape.scene.FloodFlower;
import com.prirevan.xscape.scene.Lava;
import com.prirevan.xscape.scene.LavaFrame;
import com.prirevan.xscape.scene.Sunshine;
import com.prirevan.xscape.scene.Volcano;
import com.prirevan.xscape.scene.Wind;
import com.prirevan.xscape.ui.CountDownGo;
import com.prirevan.xscape.ui.DartButton;
import com.prirevan.xscape.ui.FlyPower;
import com.prirevan.xscape.ui.PauseButton;
import com.prirevan.xscape.ui.Score;
import com.prirevan.xscape.ui.ScoreIndicator;
import com.prirevan.xscape.ui.SoundButton;

import java.util.ArrayList;
import java.util.List;

public class MainScreenConfig {

	public static List<EntityBuilder> createScreen() {
		List<EntityBuilder> entities = new ArrayList<EntityBuilder>();
		List<Placement> placements;

		///// BEGIN: Running platform ////
		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 1000));
		entities.add(new EntityBuilder(placements, new PlatformRunning()));
		//// END: Running platform ////

		///// BEGIN: Lava  ////
		placements = new ArrayList<Placement>(1);
		// The lava pieces sit at 820 to 1000, below the y of 1050 where MainScreen spawns the
		// actor.
		placements.add(new Placement(0, 820));
		entities.add(new EntityBuilder(placements, new DropLava()));

		placements = new ArrayList<Placement>(2);
		// Two placements in one builder make the same LavaFrame spawner produce two frames, at y
		// 1000 and 930.
		placements.add(new Placement(60, 1000));
		placements.add(new Placement(60, 930));
		entities.add(new EntityBuilder(placements, new LavaFrame()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 900));
		entities.add(new EntityBuilder(placements, new Lava()));
		/// END: Lava ////

		///// BEGIN: Volcano ////
		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(600, 1056));
		entities.add(new EntityBuilder(placements, new Volcano()));
		/// END: Volcano ////

		///// BEGIN: Sunshine  ////
		placements = new ArrayList<Placement>(1);
		// Sunshine and Wind share the point (800, 180); only Sunshine passes a third argument, 2.
		placements.add(new Placement(800, 180, 2));
		entities.add(new EntityBuilder(placements, new Sunshine()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(800, 180));
		entities.add(new EntityBuilder(placements, new Wind()));
		//////// END: Sunshine ////

		///// BEGIN: Friends  ////
		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(300, 1700));
		entities.add(new EntityBuilder(placements, new Dragon()));
		//// END Friends ////

		///// BEGIN: Flower  ////
		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 60));
		// The three flowers differ only in layer and y (60, 100, 140). Each is paired with one of
		// the FLOOD_0 to FLOOD_2 layers that MainScreen also uses for its flood images.
		entities.add(new EntityBuilder(placements, new FloodFlower(RenderingLayers.FLOOD_0)));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 100));
		entities.add(new EntityBuilder(placements, new FloodFlower(RenderingLayers.FLOOD_1)));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 140));
		entities.add(new EntityBuilder(placements, new FloodFlower(RenderingLayers.FLOOD_2)));
		/// END: Flower ////

		///// BEGIN: Buttons  ////
		placements = new ArrayList<Placement>(1);
		// The sound and pause buttons share y 415 and sit 65 pixels apart.
		placements.add(new Placement(670, 415));
		entities.add(new EntityBuilder(placements, new SoundButton()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(735, 415));
		entities.add(new EntityBuilder(placements, new PauseButton()));
		/// END: Buttons  ////

		///// BEGIN: Scores  ////
		placements = new ArrayList<Placement>(1);
		// The indicator and the score value sit side by side, with third arguments 0.7 and 0.6.
		placements.add(new Placement(10, 384, 0.7f));
		entities.add(new EntityBuilder(placements, new ScoreIndicator()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(100, 378, 0.6f));
		entities.add(new EntityBuilder(placements, new Score()));
		/// END: Scores  ////

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(170, 20));
		entities.add(new EntityBuilder(placements, new DartButton()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(10, 420));
		entities.add(new EntityBuilder(placements, new FlyPower()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(380, 300));
		entities.add(new EntityBuilder(placements, new CountDownGo()));

		placements = new ArrayList<Placement>(1);
		placements.add(new Placement(0, 0));
		// The back-key handler is placed at the origin.
		entities.add(new EntityBuilder(placements, new MainpageBackKeyHandler()));

		// The platform configs are appended after all fixed builders. CloudPlatformConfig adds a
		// single repeating builder.
		PlatformConfig.append(entities);
		UpPlatformConfig.append(entities);
		CloudPlatformConfig.append(entities);

		return entities;
	}
}
