/*
 * Adds one repeating builder for cloud platform groups. Its ten placements are written with y as
 * an offset from the previous placement, and the loop turns them into running totals. They are
 * then handed to a CloudPlatformGroup builder that is flagged to repeat, to start at an offset of
 * 1000, and to be post-processed.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.platform.CloudPlatformGroup;

import java.util.ArrayList;
import java.util.List;

public class CloudPlatformConfig {
	public static void append(List<EntityBuilder> entities) {
		List<Placement> placements;

		placements = new ArrayList<Placement>();
		placements.add(new Placement(150, 1750, 1, 41));
		placements.add(new Placement(150, 0, 1, 42));
		placements.add(new Placement(50, 80, 1, 32));
		placements.add(new Placement(500, -80, 1, 43));
		placements.add(new Placement(150, 0, 1, 44));
		placements.add(new Placement(150, 0, 1, 45));

		placements.add(new Placement(150, -200, 1, 0));

		placements.add(new Placement(150, 0, 1, 46));
		placements.add(new Placement(700, 0, 1, 46));
		placements.add(new Placement(700, 0, 1, 47));

		//y values are offsets from the previous placement
		float last = 0;
		// Trace: offsets 1750, 0, 80, -80, 0, 0 become 1750, 1750, 1830, 1750, 1750, 1750; the
		// -200 entry drops to 1550, and the last three stay at 1550.
		for (Placement p : placements) {
			p.y += last;
			// sy is set to the absolute y only after the offset has been added.
			p.sy = p.y;
			last = p.y;
		}

		EntityBuilder builder = new EntityBuilder(placements, new CloudPlatformGroup());
		builder.isRepeat = true;
		builder.startOffset = 1000;
		builder.isPostProcessingNeeded = true;

		entities.add(builder);
	}
}
