/*
 * Builds the list of entity builders for the front page, where each builder pairs a one-element
 * placement list with a spawner, in the order they are added. It places a background at the
 * origin, a column of menu buttons, two sharing buttons near the bottom left and a back-key
 * handler.
 */
package com.prirevan.xscape.frontpage;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;

import java.util.ArrayList;
import java.util.List;

public class FrontpageConfig {
	public static List<EntityBuilder> createScreen(){
		List<EntityBuilder> builders = new ArrayList<EntityBuilder>();
		
		List<Placement> f0 = new ArrayList<Placement>(1);
		f0.add(new Placement(0, 0));
		builders.add(new EntityBuilder(f0, new FrontpageBackground()));

		// The button column starts at y 300, and each later button sits 60 lower: play 300,
		// achievement 240, score 180, more 120, rate-me 60, instructions 0.
		int h=360-60;
		int offset=60;
		List<Placement> f1 = new ArrayList<Placement>(1);
		f1.add(new Placement(570, h));
		builders.add(new EntityBuilder(f1, new ButtonPlay()));

		h-=offset;
		List<Placement> f2 = new ArrayList<Placement>(1);
		f2.add(new Placement(570, h));
		builders.add(new EntityBuilder(f2, new ButtonAchievement()));

		h-=offset;
		List<Placement> f3 = new ArrayList<Placement>(1);
		f3.add(new Placement(570, h));
		builders.add(new EntityBuilder(f3, new ButtonScore()));

		h-=offset;
		List<Placement> f4 = new ArrayList<Placement>(1);
		f4.add(new Placement(570, h));
		builders.add(new EntityBuilder(f4, new ButtonMore()));

		h-=offset;
		List<Placement> f5 = new ArrayList<Placement>(1);
		// The rate-me button sits at x 576 (640-64) instead of 570, but it still takes the next
		// 60-unit step down the column.
		f5.add(new Placement(640-64, h));
		builders.add(new EntityBuilder(f5, new ButtonRateme()));
		
		h-=offset;
		List<Placement> f9 = new ArrayList<Placement>(1);
		f9.add(new Placement(570, h));
		builders.add(new EntityBuilder(f9, new ButtonInstructions()));
		
		List<Placement> f6 = new ArrayList<Placement>(1);
		f6.add(new Placement(60, 20));
		builders.add(new EntityBuilder(f6, new Facebook()));
		
		List<Placement> f7 = new ArrayList<Placement>(1);
		f7.add(new Placement(180, 20));
		builders.add(new EntityBuilder(f7, new Twitter()));
		
		List<Placement> f8 = new ArrayList<Placement>(1);
		f8.add(new Placement(0, 0));
		builders.add(new EntityBuilder(f8, new FrontpageBackKeyHandler()));
		
		return builders;
	}
}
