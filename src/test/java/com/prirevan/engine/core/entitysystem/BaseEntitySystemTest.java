/*
 * Tests recycling in BaseEntitySystem. Entities recycled by a RECYCLE_ALL_ENTITY message must come
 * back from Entity.acquire without their old child links. A popup task handed on before the
 * recycle must remove nothing when it runs later. The constructor installs a proxy Application so
 * libGDX's Timer thread can post runnables into a list, which the test runs by hand.
 */
package com.prirevan.engine.core.entitysystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.achievement.AchPopupScriptComponent;

public class BaseEntitySystemTest {
	/** What libGDX's Timer thread hands to the application to run after a frame. */
	private final List<Runnable> posted = new CopyOnWriteArrayList<Runnable>();

	public BaseEntitySystemTest() {
		// Recycling clears libGDX's shared Timer, whose thread asks for an application.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Application.class },
				(proxy, method, args) -> {
					// Only postRunnable is recorded; every other Application call does nothing and
					// answers null.
					if (method.getName().equals("postRunnable")) {
						posted.add((Runnable) args[0]);
					}
					return null;
				});
	}

	@Test
	public void anEntityRecycledWithItsChildComesBackFromThePoolWithoutIt() {
		final BaseEntitySystem entities = new BaseEntitySystem();
		final Entity parent = Entity.acquire(0, 0, 10, 10);
		final Entity child = Entity.acquire(0, 0, 10, 10);
		parent.addChild(child);
		parent.registerForCreation();
		child.registerForCreation();
		// This update turns both registrations into live entities before the recycle message.
		entities.update(0);
		SystemMsgEntity.newMsg(SystemMsgEntity.RECYCLE_ALL_ENTITY).publish();

		final List<Entity> removals = new ArrayList<Entity>();
		EventSystem.subscribe(SystemMsgEntity.class,
				(SystemMsgEntity.Handler) (header, entity) -> removals.add(entity));
		// The two acquisitions draw both pooled entities back, in either order. Removing each one
		// must publish exactly one message, for itself alone, so the parent no longer takes the
		// child with it.
		for (int n = 0; n < 2; n++) {
			final Entity again = Entity.acquire(0, 0, 10, 10);
			assertTrue(again == parent || again == child);
			removals.clear();
			again.registerForRemoval();
			assertEquals(1, removals.size());
			assertSame(again, removals.get(0));
		}
	}

	@Test
	public void anAchievementPopupsTaskHandedOnBeforeTheEntitiesWereRecycledRemovesNothing() throws Exception {
		final BaseEntitySystem entities = new BaseEntitySystem();
		final Entity popup = Entity.acquire(0, 0, 10, 10);
		popup.addComponent(AchPopupScriptComponent.acquire(0));
		popup.registerForCreation();
		entities.update(0);
		// Polls every 10 ms until the Timer thread has posted the popup's scheduled task.
		while (posted.isEmpty()) {
			Thread.sleep(10);
		}
		// The screen changes in the frame the task fell due in.
		SystemMsgEntity.newMsg(SystemMsgEntity.RECYCLE_ALL_ENTITY).publish();
		final List<Entity> removals = new ArrayList<Entity>();
		EventSystem.subscribe(SystemMsgEntity.class,
				(SystemMsgEntity.Handler) (header, entity) -> removals.add(entity));
		// The task runs only after the recycle, so it must find nothing of its own left to remove.
		posted.forEach(Runnable::run);
		assertTrue(removals.isEmpty());
	}
}
