/*
 * Exposes one static EventBus so any code can subscribe, unsubscribe and publish without holding a
 * bus reference; Message.publish() goes through here.
 */
package com.prirevan.engine.core.eventsystem;

public class EventSystem {

	private static final EventBus eventBus = new EventBus();

	public static <T> void subscribe(Class<? extends MessageHeader<T>> header, T listener) {
		eventBus.subscribe(header, listener);
	}

	public static <T> void unsubscribe(Class<? extends MessageHeader<T>> header, T listener) {
		eventBus.unsubscribe(header, listener);
	}

	public static void publish(Message msg) {
		eventBus.publish(msg);
	}
}
