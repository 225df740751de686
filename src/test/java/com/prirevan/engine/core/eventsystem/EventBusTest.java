/*
 * Tests EventBus delivery on a fresh bus. A handler hears only messages of the header class it
 * subscribed to. Subscribing the same handler twice still delivers once, and unsubscribing stops
 * delivery. Each audio header goes to the handler method for its kind.
 */
package com.prirevan.engine.core.eventsystem;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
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
		// The repeated subscribe must not add a second delivery, as the single entry asserted
		// below shows.
		bus.subscribe(SystemMsgScreen.class, screens);
		// The entity handler must hear nothing of the screen message.
		bus.subscribe(SystemMsgEntity.class, entities);

		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, null).publish(bus);
		assertEquals(List.of("SET_CURRENT_SCREEN"), got);

		// After this, the second SET_CURRENT_SCREEN must leave the list at its one entry.
		bus.unsubscribe(SystemMsgScreen.class, screens);
		SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, null).publish(bus);
		assertEquals(1, got.size());
	}

	@Test
	public void anAudioSettingReachesOnlyTheSettingHandler() {
		final EventBus bus = new EventBus();
		final List<String> got = new ArrayList<String>();
		// Both methods record, so the expected list shows which method got each header.
		bus.subscribe(SystemMsgAudio.class, new SystemMsgAudio.Handler() {
			@Override
			public void onSettingChange(final SystemMsgAudio header) {
				got.add("setting " + header);
			}

			@Override
			public void onAudiableChange(final SystemMsgAudio header, final String resourceID) {
				got.add(header + " " + resourceID);
			}
		});
		// DISABLE_SOUND goes to onSettingChange and prints through the header's toString.
		// PLAY_SOUND carries "jump1.ogg" and goes to onAudiableChange.
		SystemMsgAudio.newMsg(SystemMsgAudio.DISABLE_SOUND).publish(bus);
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, "jump1.ogg").publish(bus);
		assertEquals(List.of("setting DISABLE_SOUND", "PLAY_SOUND jump1.ogg"), got);
	}
}
