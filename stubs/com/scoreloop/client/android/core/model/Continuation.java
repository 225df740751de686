/*
 * Stand-in for the Scoreloop SDK's Continuation (the SDK is served by no registry): the answer to an
 * asynchronous request.
 */
package com.scoreloop.client.android.core.model;

public interface Continuation<T> {
	void withValue(T value, Exception error);
}
