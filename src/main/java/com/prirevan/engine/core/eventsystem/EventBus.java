/*
 * Routes pooled messages to listeners kept in one list per header class; publish passes the
 * message to each listener through its header's notify, then releases it to the pool.
 */
package com.prirevan.engine.core.eventsystem;

import com.prirevan.engine.core.utils.EnginePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventBus implements IEventBus {

	private static final int EVENTS_CAPACITY = 10;

	private static final int LISTENERS_CAPACITY = 10;

	private final HashMap<Class, List> map;

	public EventBus() {
		map = new HashMap<Class, List>(EVENTS_CAPACITY);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public <T> void subscribe(Class<? extends MessageHeader<T>> header, T listener) {
		List<T> list = listenersOf(header);
		synchronized (list) {
			if (!list.contains(listener)) {
				list.add(listener);
			}
		}
	}

	@Override
	public <T> void unsubscribe(Class<? extends MessageHeader<T>> header, T listener) {
		List<T> list = listenersOf(header);
		synchronized (list) {
			list.remove(listener);
		}
	}

	/**
	 * Creates a missing list while holding the map lock, so concurrent first calls for one header
	 * share a list; unsubscribe and publish also create it.
	 */
	@SuppressWarnings("unchecked")
	private <T> List<T> listenersOf(Class<? extends MessageHeader<T>> header) {
		List<T> listeners;
		synchronized (map) {
			listeners = map.get(header);
			if (listeners == null) {
				listeners = new ArrayList<T>(LISTENERS_CAPACITY);
				map.put((Class) header, (List) listeners);
			}
		}
		return listeners;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> void publish(Message msg) {
		// Enum constants without bodies report their enum class, matching the class given to
		// subscribe.
		Class header = msg.header.getClass();
		List<T> list = listenersOf(header);
		for (Object listener : list) {
			((MessageHeader) msg.header).notify(msg, (T) listener);
		}
		// Released after every listener has run.
		EnginePool.release(msg);
	}

	public void clear() {
		map.clear();
	}
}
