package com.prirevan.engine.core.eventsystem;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.prirevan.engine.core.entitysystem.SystemMsgEntity;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.units.Entity;

public class EventBusTest {

	@Test
	public void deliversToTheHeadersHandlersOnlyOnceEachUntilUnsubscribed() {
		final EventBus bus = new EventBus();
		final List<String> got = new ArrayList<String>();
		final SystemMsgScreen.Handler screens = new SystemMsgScreen.Handler() {
			@Override
			public void onScreenChange(final SystemMsgScreen header, final IScreen screen) {
				got.add(header.name());
			}
		};
		final SystemMsgEntity.Handler entities = new SystemMsgEntity.Handler() {
			@Override
			public void onRegisterEntity(final SystemMsgEntity header, final Entity entity) {
				got.add(header.name());
			}
		};
		bus.subscribe(SystemMsgScreen.class, screens);
		bus.subscribe(SystemMsgScreen.class, screens);
		bus.subscribe(SystemMsgEntity.class, entities);

		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, null).publish(bus);
		assertEquals(List.of("SET_CURRENT_SCREEN"), got);

		bus.unsubscribe(SystemMsgScreen.class, screens);
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, null).publish(bus);
		assertEquals(1, got.size());
	}
}
