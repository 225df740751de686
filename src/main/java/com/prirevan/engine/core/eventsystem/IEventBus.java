/*
 * Contract for buses that register listeners per message header class and deliver published
 * messages.
 */
package com.prirevan.engine.core.eventsystem;

public interface IEventBus {
	
	public <T> void subscribe(Class<? extends MessageHeader<T>> header, T listener);
	
	public <T> void unsubscribe(Class<? extends MessageHeader<T>> header, T listener);
	
	public <T> void publish(Message msg);
}
