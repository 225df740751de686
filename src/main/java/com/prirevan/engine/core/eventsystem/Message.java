/*
 * A pooled, reusable message: its header decides how it is delivered, and generic int, float,
 * object and boolean slots carry the payload. reset clears every slot for reuse; publish sends it
 * through the global bus or a given one.
 */
package com.prirevan.engine.core.eventsystem;

import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Poolable;

public class Message implements Poolable {

	public MessageHeader<?> header;

	public int int1;

	public int int2;

	public float float1;

	public float float2;

	public float float3;

	public float float4;

	public Object obj1;

	public Object obj2;

	public boolean boolean1;

	public boolean boolean2;

	@Override
	public void reset() {
		header = null;
		int1 = 0;
		int2 = 0;
		float1 = 0f;
		float2 = 0f;
		float3 = 0f;
		float4 = 0f;
		obj1 = null;
		obj2 = null;
		boolean1 = false;
		boolean2 = false;
	}

	public static Message acquire() {
		return EnginePool.acquire(Message.class);
	}

	public void publish() {
		EventSystem.publish(this);
	}

	public void publish(IEventBus eventBus) {
		eventBus.publish(this);
	}
}
