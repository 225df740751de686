/*
 * Tests the order BaseScreenSystem keeps when the current screen changes. Screen lifecycle calls
 * and entity system messages go into one list, so their relative order can be asserted.
 */
package com.prirevan.engine.core.screensystem;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.prirevan.engine.core.entitysystem.SystemMsgEntity;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Entity;

public class BaseScreenSystemTest {
	private final List<String> calls = new ArrayList<String>();

	private IScreen screen(final String name) {
		return new IScreen() {
			@Override
			public void onCreate() {
				calls.add(name + ".onCreate");
			}

			@Override
			public void dispose() {
				calls.add(name + ".dispose");
			}
		};
	}

	@Test
	public void disposesTheOldScreenAndRecyclesEntitiesBeforeCreatingTheNewOneOnUpdate() {
		final BaseScreenSystem screens = new BaseScreenSystem();
		EventSystem.subscribe(SystemMsgEntity.class, new SystemMsgEntity.Handler() {
			@Override
			public void onRegisterEntity(final SystemMsgEntity header, final Entity entity) {
				calls.add(header.name());
			}
		});

		// Publishing only queues the change. The first update recycles entities and then creates
		// "a". Publishing "b" alone calls nothing, as the first assertion shows.
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, screen("a")).publish();
		screens.update(0);
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, screen("b")).publish();
		assertEquals(List.of("RECYCLE_ALL_ENTITY", "a.onCreate"), calls);

		// After two more updates, "a" is disposed, entities are recycled again, and "b" is
		// created, in that order.
		screens.update(0);
		screens.update(0);
		assertEquals(List.of("RECYCLE_ALL_ENTITY", "a.onCreate", "a.dispose", "RECYCLE_ALL_ENTITY", "b.onCreate"),
				calls);
	}
}
