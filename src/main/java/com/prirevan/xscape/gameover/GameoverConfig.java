/*
 * Builds the game-over builder list, where each entry pairs one placement with a spawner, added in
 * order. The order is: background, best and current score, retry and submit buttons, the angle
 * figure, a back-key handler that returns to the front page, and the sharing buttons reused from
 * the front page.
 */
package com.prirevan.xscape.gameover;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.frontpage.Facebook;
import com.prirevan.xscape.frontpage.ReturnToFrontpageBackkeyHandler;
import com.prirevan.xscape.frontpage.Twitter;

import java.util.ArrayList;
import java.util.List;

public class GameoverConfig {
	
	public static List<EntityBuilder> createScreen(){
		List<EntityBuilder> builders = new ArrayList<EntityBuilder>();
		
		List<Placement> f0 = new ArrayList<Placement>(1);
		f0.add(new Placement(0, 0));
		builders.add(new EntityBuilder(f0, new GameOverBackground()));
		
		List<Placement> f1 = new ArrayList<Placement>(1);
		f1.add(new Placement(380, 232));
		builders.add(new EntityBuilder(f1, new Best()));
		
		List<Placement> f2 = new ArrayList<Placement>(1);
		// The current score is the only placement here given a third value, 0.6.
		f2.add(new Placement(380, 180, 0.6f));
		builders.add(new EntityBuilder(f2, new CurrentScore()));

		List<Placement> f3 = new ArrayList<Placement>(1);
		f3.add(new Placement(500, 50));
		builders.add(new EntityBuilder(f3, new ButtonRetry()));
		
		List<Placement> f4 = new ArrayList<Placement>(1);
		f4.add(new Placement(200, 50));
		builders.add(new EntityBuilder(f4, new ButtonSubmit()));
		
		List<Placement> f5 = new ArrayList<Placement>(1);
		f5.add(new Placement(50, 0));
		builders.add(new EntityBuilder(f5, new Angle()));
		//----------------------HANDLING BACK KEY-------------------------------
		List<Placement> f8 = new ArrayList<Placement>(1);
		f8.add(new Placement(0, 0));
		builders.add(new EntityBuilder(f8, new ReturnToFrontpageBackkeyHandler()));
		
		//----------------------SHARING BUTTONS---------------------------------
		List<Placement> f6 = new ArrayList<Placement>(1);
		// On the front page these sharing buttons sit at y 20 near the left; here they sit at y
		// 400, at x 620 and 700.
		f6.add(new Placement(620, 400));
		builders.add(new EntityBuilder(f6, new Facebook()));
		
		List<Placement> f7 = new ArrayList<Placement>(1);
		f7.add(new Placement(700, 400));
		builders.add(new EntityBuilder(f7, new Twitter()));
		
		
		return builders;
	}
}
