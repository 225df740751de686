/*
 * Routes touch and back-key input from the input system to a TouchListener. Depending on scope, a
 * touch is forwarded only when it lands inside the entity's rectangle (ENTITY) or wherever it
 * lands (FULL_SCREEN). onLoad publishes the component as a touchable and subscribes to
 * scope-change messages for its entity, and onUnload publishes its removal. Each handler returns
 * the listener's result, or false when the touch is not forwarded.
 */
package com.prirevan.engine.core.units;

import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.inputsystem.SystemMsgInput;
import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.inputsystem.Touchable;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.OverlapTester;

public class TouchComponent extends Component implements Touchable,
		EntityMsgSetTouchScope.Handler {

	public enum TouchScope {
		ENTITY, FULL_SCREEN
	}

	private TouchListener listener;
	private TouchScope scope;
	private BaseInputSystem.TouchLayer layer;

	@Override
	public void reset() {
		// Scope returns to ENTITY, while the listener and layer are cleared until the next
		// acquire.
		this.listener = null;
		this.layer = null;
		this.scope = TouchScope.ENTITY;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		SystemMsgInput.newMsg(SystemMsgInput.ADD_TOUCHABLE, this).publish();
		entity.subscribe(EntityMsgSetTouchScope.class, this);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgInput.newMsg(SystemMsgInput.REMOVE_TOUCHABLE, this).publish();
	}

	@Override
	public BaseInputSystem.TouchLayer getLayer() {
		return this.layer;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer) {

		// Returns false when no entity is attached, since the ENTITY case reads the entity's
		// position and size.
		if (this.entity == null) {
			return false;
		}

		switch (this.scope) {
		case FULL_SCREEN:
			// The touch paths call the listener without a null check, so the component needs a
			// listener supplied through acquire.
			return this.listener.touchDown(x, y, pointer);
		case ENTITY:
			// Example: an entity at (10, 10) sized 20 by 20 receives a touch at (15, 25), because
			// it lies inside. A touch at (40, 15) falls outside, so it breaks out of the switch
			// and returns false.
			if (OverlapTester.pointsInRectangle(x, y, this.entity.x,
					this.entity.y, this.entity.width, this.entity.height)) {
				return this.listener.touchDown(x, y, pointer);
			}

			break;
		default:
			return false;
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer) {
		if (this.entity == null) {
			return false;
		}

		switch (this.scope) {
		case FULL_SCREEN:
			// Same routing as touchDown, applied to release events.
			return this.listener.touchUp(x, y, pointer);
		case ENTITY:
			if (OverlapTester.pointsInRectangle(x, y, this.entity.x,
					this.entity.y, this.entity.width, this.entity.height)) {
				return this.listener.touchUp(x, y, pointer);
			}

			break;
		default:
			return false;
		}

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (this.entity == null) {
			return false;
		}

		switch (this.scope) {
		case FULL_SCREEN:
			// Same routing as touchDown. A drag is forwarded only while the current point lies
			// inside the entity, even if the drag started inside.
			return this.listener.touchDragged(x, y, pointer);
		case ENTITY:
			if (OverlapTester.pointsInRectangle(x, y, this.entity.x,
					this.entity.y, this.entity.width, this.entity.height)) {
				return this.listener.touchDragged(x, y, pointer);
			}

			break;
		default:
			return false;
		}

		return false;
	}

	public static TouchComponent acquire(TouchListener listener,
			TouchScope scope, BaseInputSystem.TouchLayer touchLayer) {
		TouchComponent c = EnginePool.acquire(TouchComponent.class);
		c.listener = listener;
		c.scope = scope;
		c.layer = touchLayer;
		return c;
	}

	@Override
	public boolean backKeyPressed(int keycode) {
		// Back-key presses ignore scope and position and reach the listener only when one is set.
		if (this.listener != null) {
			return this.listener.backKeyPressed(keycode);
		}

		return false;
	}

	@Override
	public void onSetTouchScope(EntityMsgSetTouchScope msg, TouchScope scope) {
		// The new scope applies from the next touch event onwards.
		this.scope = scope;
	}
}
