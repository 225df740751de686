/*
 * Builds one repeating platform pattern and adds it to the caller's list of entity builders.
 * Placements are first written with y as an offset from the placement before them. A single pass
 * then turns those offsets into absolute heights and copies each height into sy. The finished list
 * is wrapped with a PlatformGroup in an EntityBuilder, which is configured and appended to the
 * list.
 */
package com.prirevan.xscape.main;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.platform.PlatformGroup;

import java.util.ArrayList;
import java.util.List;

public class PlatformConfig {

	/**
	 * Each call creates fresh Placement objects, so calling it again never converts offsets that
	 * are already absolute. ebList must be non-null and accept add. Existing entries are left
	 * alone, and the new builder goes at the end.
	 */
	public static void append(List<EntityBuilder> ebList) {
		List<Placement> plist = new ArrayList<Placement>();
		
		// Running total of the absolute y reached so far. It starts at 0, so the first placement's
		// offset is already its absolute height.
		float y = 0;
		// The second argument is the y offset from the previous placement. Negative values place
		// this one below the one before it.
		plist.add(new Placement(150, 100, 1.2f, 2));
		plist.add(new Placement(-150, 700, 1.2f, -15));
		plist.add(new Placement(50, 150, 1.2f, -15));
		plist.add(new Placement(-120, -850, 1.2f, 11));
		plist.add(new Placement(50, 480, 1.2f, -14));
		plist.add(new Placement(80, -480, 1.2f, 5));
		plist.add(new Placement(-400, 450, 1.0f, 0));
		plist.add(new Placement(150, 370, 1.2f, -14));
		plist.add(new Placement(-270, -350, 1.2f, -14));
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
		plist.add(new Placement(150, -210, 1.2f, 2));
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
		plist.add(new Placement(-100, 550, 1.2f, 0));
		plist.add(new Placement(-50, 300, 1.2f, -14));
		plist.add(new Placement(-280, -820, 1.2f, 11));
		plist.add(new Placement(200, 0, 1.0f, 13));
		plist.add(new Placement(200, 500, 1.2f, -15));
		plist.add(new Placement(100, 100, 1.2f, -15));
		plist.add(new Placement(100, 100, 1.2f, -15));
		plist.add(new Placement(-100, -700, 1.2f, 9));
		plist.add(new Placement(500, 300, 1.2f, -14));
		plist.add(new Placement(400, 0, 1.2f, -14));
		plist.add(new Placement(500, 0, 1.2f, -14));
		plist.add(new Placement(400, 0, 1.2f, -14));
		plist.add(new Placement(800, 0, 1.2f, -14));
		plist.add(new Placement(400, -300, 1.2f, 9));
		
		// y values are relative to the previous placement; make them absolute
		for(Placement p : plist) {
			// Order matters because each absolute y depends on the one converted just before it.
			// With the first four offsets 100, 700, 150 and -850, the heights become 100, 800, 950
			// and 100.
			p.y += y;
			// sy keeps a copy of the computed absolute y alongside p.y.
			p.sy = p.y;
			// Carry this absolute height forward as the base for the next offset.
			y = p.y;
		}
		
		// The builder receives the whole converted list together with the group that the
		// placements are used with.
		EntityBuilder builder = new EntityBuilder(plist, new PlatformGroup());
		builder.isRepeat = true;
		builder.isRandom = true;
		// PlatformConfig uses 800 here, while UpPlatformConfig uses 1200 for its own builder.
		builder.startOffset = 800.0f;
		builder.isPostProcessingNeeded = true;
		// The builder is appended last, so every field above is set before the caller's list holds
		// it.
		ebList.add(builder);
	}
}
