/*
 * Builds the instruction screen's entity builders, each pairing one placement with one spawner.
 * The list holds the background at the origin, the OK button at x 310, y 0, and a back-key handler
 * that returns to the front page.
 */
package com.prirevan.xscape.instruction;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.frontpage.ReturnToFrontpageBackkeyHandler;

import java.util.ArrayList;
import java.util.List;

public class InstructionConfig {
    /**
     * A new list is built on each call, in the order background, button, back-key handler.
     */
    public static List<EntityBuilder> createScreen() {
	List<EntityBuilder> builders = new ArrayList<EntityBuilder>();
	{
	  List<Placement> placements = new ArrayList<Placement>(1);
	  placements.add(new Placement(0, 0));
	  builders.add(new EntityBuilder(placements, new InstructionBackground()));
	}

	{
	  List<Placement> placements = new ArrayList<Placement>(1);
	  placements.add(new Placement(310, 0));
	  builders.add(new EntityBuilder(placements, new InsButtonOK()));
	}
	
	{
	    List<Placement> placements = new ArrayList<Placement>(1);
	    placements.add(new Placement(0, 0));
	    builders.add(new EntityBuilder(placements, new ReturnToFrontpageBackkeyHandler()));
	  }

	return builders;
    }
}
