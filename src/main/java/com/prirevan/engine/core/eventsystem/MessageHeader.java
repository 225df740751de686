/*
 * Implemented by header types to deliver a message to one listener.
 */
package com.prirevan.engine.core.eventsystem;

public interface MessageHeader<T> {
	
	void notify(Message msg, T listener);
}
