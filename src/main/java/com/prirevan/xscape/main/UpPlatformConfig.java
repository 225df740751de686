/*
 * Builds the repeating placement pattern for the up-platform group and appends it as one
 * EntityBuilder to the caller's list. Each placement's y starts as an offset from the previous
 * placement. A running sum then turns these offsets into absolute heights and copies each one into
 * sy. The list is then paired with an UpPlatformGroup in a builder whose repeat, random,
 * start-offset and post-processing settings are set before it is appended.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.platform.UpPlatformGroup;

import java.util.ArrayList;
import java.util.List;

public class UpPlatformConfig {
	
	/**
	 * Each call makes a new placement list, so the offset-to-absolute conversion below runs
	 * exactly once per Placement. ebList must be non-null and accept add. The builder is added
	 * after any existing entries.
	 */
	public static void append(List<EntityBuilder> ebList) {
		List<Placement> plist = new ArrayList<Placement>();
		
		// Absolute y of the last converted placement. It starts at 0, so the first offset of 850
		// becomes height 850.
		float y = 0;
		plist.add(new Placement(150, 850, 1.2f, 2));
		// An offset of 0 puts this placement at the same height as the one before it.
		plist.add(new Placement(200, 0, 1.0f, 13));
		plist.add(new Placement(200, 350, 1.2f, -15));
		plist.add(new Placement(-250, -350, 1.2f, 2));
		plist.add(new Placement(0, 650, 1.2f, -14));
		plist.add(new Placement(-50, -300, 1.2f, -15));
		plist.add(new Placement(-100, -350, 1.2f, 6));
		plist.add(new Placement(100, 490, 1.2f, -16));
		plist.add(new Placement(100, -490, 1.2f, 8));
		plist.add(new Placement(350, 0, 1.2f, 10));
		plist.add(new Placement(200, 450, 1.2f, -15));
		plist.add(new Placement(70, 120, 1.2f, -14));
		plist.add(new Placement(-300, -250, 1.2f, -13));
		plist.add(new Placement(100, 130, 1.2f, -15));
		plist.add(new Placement(100, -450, 1.2f, 2));
		plist.add(new Placement(-50, 700, 1.2f, -14));
		plist.add(new Placement(20, -700, 1.2f, 8));
		plist.add(new Placement(300, 0, 1.2f, 14));
		plist.add(new Placement(100, 450, 1.2f, -14));
		plist.add(new Placement(0, -450, 1.2f, 3));
		plist.add(new Placement(150, 650, 1.2f, -14));
		plist.add(new Placement(-300, -250, 1.2f, -13));
		plist.add(new Placement(100, 130, 1.2f, -15));
		plist.add(new Placement(140, -130, 1.2f, -15));
		plist.add(new Placement(10, -400, 1.2f, 5));
		plist.add(new Placement(100, 0, 1.2f, 6));
		plist.add(new Placement(180, 300, 1.2f, -15));
		plist.add(new Placement(-180, -330, 1.0f, 12));
		plist.add(new Placement(200, 30, 1.2f, 11));
		plist.add(new Placement(200, 0, 1.0f, 13));
		plist.add(new Placement(200, 500, 1.2f, -15));
		plist.add(new Placement(100, 100, 1.2f, -15));
		plist.add(new Placement(100, 100, 1.2f, -15));
		plist.add(new Placement(-100, -700, 1.2f, 9));
				
		plist.add(new Placement(150, 0, 1.2f, 2));
		plist.add(new Placement(150, 0, 1.2f, 11));
		plist.add(new Placement(50, 480, 1.2f, -14));
		plist.add(new Placement(80, -480, 1.2f, 5));
		plist.add(new Placement(-400, 450, 1.0f, 0));
		plist.add(new Placement(150, 20, 1.2f, -14));
		plist.add(new Placement(-20, -470, 1.2f, 6));
		plist.add(new Placement(160, 280, 1.2f, -15));
		plist.add(new Placement(-200, -280, 1.0f, 12));
		plist.add(new Placement(200, 350, 1.2f, -16));
		plist.add(new Placement(100, -350, 1.2f, 3));
		
		plist.add(new Placement(300, 0, 1.0f, 13));
		plist.add(new Placement(300, 350, 1.0f, 0));
		plist.add(new Placement(250, 250, 1.2f, -14));
		plist.add(new Placement(0, -600, 1.2f, 9));
		plist.add(new Placement(-100, 250, 1.2f, -15));
		plist.add(new Placement(100, -250, 1.2f, 8));
		plist.add(new Placement(100, 250, 1.2f, -15));
		plist.add(new Placement(-40, 340, 1.2f, -15));
		plist.add(new Placement(50, -590, 1.2f, 11));
		
		plist.add(new Placement(100, 450, 1.2f, -14));
		plist.add(new Placement(100, 100, 1.2f, -14));
		plist.add(new Placement(150, -550, 1.2f, 10));
		plist.add(new Placement(150, 0, 1.2f, 3));
		plist.add(new Placement(300, 330, 1.2f, -13));
		plist.add(new Placement(250, -330, 1.2f, 14));
		plist.add(new Placement(100, 450, 1.2f, -14));
		plist.add(new Placement(200, -450, 1.2f, 11));
		plist.add(new Placement(100, 400, 1.2f, -14));
		plist.add(new Placement(-100, -400, 1.0f, 12));
		
		plist.add(new Placement(200, 0, 1.2f, 9));
		plist.add(new Placement(200, -10, 1.2f, 5));
		plist.add(new Placement(-350, 650, 1.2f, -14));
		plist.add(new Placement(140, -430, 1.0f, 0));
		
		plist.add(new Placement(500, 300, 1.2f, -14));
		plist.add(new Placement(400, 0, 1.2f, -14));
		plist.add(new Placement(500, 0, 1.2f, -14));
		plist.add(new Placement(400, 0, 1.2f, -14));
		plist.add(new Placement(800, 0, 1.2f, -14));
		plist.add(new Placement(400, -300, 1.2f, 9));
		
		// y values are relative to the previous placement; make them absolute
		for(Placement p : plist) {
			// Converted in list order because each height builds on the previous result. The first
			// four offsets 850, 0, 350 and -350 give absolute heights 850, 850, 1200 and 850.
			p.y += y;
			// sy holds the same absolute y as p.y once the loop is done.
			p.sy = p.y;
			// The next placement's offset is added to this height.
			y = p.y;
		}
		
		EntityBuilder builder = new EntityBuilder(plist, new UpPlatformGroup());
		builder.isRepeat = true;
		builder.isRandom = true;
		// Set to 1200 here, compared with 800 in PlatformConfig.
		builder.startOffset = 1200.0f;
		builder.isPostProcessingNeeded = true;
		// Appended only after all builder fields are set.
		ebList.add(builder);
	}
}
