/*
 * Acts as the libGDX input processor and routes touches through three layers in declaration order,
 * UI then HIGH then LOW, stopping at the first touchable that consumes the event. Touchables join
 * or leave a layer through SystemMsgInput messages on the global bus. The back key, and B in debug
 * mode, also goes to the layers; other debug keys publish messages or toggle gravity.
 */
package com.prirevan.engine.core.inputsystem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;

import java.util.LinkedList;
import java.util.List;

public class BaseInputSystem implements IInputSystem, SystemMsgInput.Handler,
		InputProcessor {

	private static final String LOG_TAG = "InputSystem";

	/**
	 * Each constant holds its own touchable list; enum constants are singletons, so these lists
	 * are shared by every BaseInputSystem instance.
	 */
	public enum TouchLayer implements TouchListener {
		UI, HIGH, LOW;

		private final List<Touchable> touchables;

		TouchLayer() {
			touchables = new LinkedList<Touchable>();
		}

		public void addTouchable(Touchable touchable) {
			touchables.add(touchable);
		}

		public void removeTouchable(Touchable touchable) {
			touchables.remove(touchable);
		}

		@Override
		public boolean touchDown(int x, int y, int pointer) {
			// scale screen coordinates to the 800x480 game area, origin at the bottom
			int yNew = y * 480 / Gdx.graphics.getHeight();
			int xNew = x * 800 / Gdx.graphics.getWidth();
			// Integer math, multiplying before dividing. Example on a 1600x960 screen: a touch at
			// (400, 240) becomes x 200 and y 120, then y flips to 360.
			yNew = 480 - yNew;
			// Touchables are tried in insertion order; the first returning true stops the scan.
			for (Touchable touchable : touchables) {
				if (touchable.touchDown(xNew, yNew, pointer)) {
					Log.debug(LOG_TAG, "TouchDown consumed at x:" + xNew
							+ ", y:" + yNew + ", pointer:" + pointer);
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean touchUp(int x, int y, int pointer) {
			int yNew = y * 480 / Gdx.graphics.getHeight();
			int xNew = x * 800 / Gdx.graphics.getWidth();
			yNew = 480 - yNew;
			for (Touchable touchable : touchables) {
				if (touchable.touchUp(xNew, yNew, pointer)) {
					Log.debug(LOG_TAG, "TouchUp consumed at x:" + xNew
							+ ", y:" + yNew + ", pointer:" + pointer);
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {
			return false;
		}

		@Override
		public boolean backKeyPressed(int keycode) {
			for (Touchable touchable : touchables) {
				if (touchable.backKeyPressed(keycode)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Cached once, since values() builds a fresh array on each call.
	 */
	private final TouchLayer[] layers;

	/**
	 * Registers for touchable add and remove messages, installs itself as the input processor and
	 * catches the back key so the platform does not act on it itself.
	 */
	public BaseInputSystem() {
		layers = TouchLayer.values();
		EventSystem.subscribe(SystemMsgInput.class, this);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void update(float dt) {
	}

	@Override
	public void onTouchableChange(SystemMsgInput msg, Touchable touchable) {
		// Each touchable chooses its layer through getLayer; it must report the same layer on
		// removal or it stays listed.
		switch (msg) {
		case ADD_TOUCHABLE:
			touchable.getLayer().addTouchable(touchable);
			break;
		case REMOVE_TOUCHABLE:
			touchable.getLayer().removeTouchable(touchable);
			break;
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Raw screen coordinates go to each layer, which does the scaling; the mouse button is
		// ignored.
		for (TouchLayer layer : layers) {
			if (layer.touchDown(x, y, pointer)) {
				return true;
			}
		}
		Log.debug(LOG_TAG, "TouchDown NOT consumed at x:" + x + ", y:" + y
				+ ", pointer:" + pointer);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		for (TouchLayer layer : layers) {
			if (layer.touchUp(x, y, pointer)) {
				return true;
			}
		}
		Log.debug(LOG_TAG, "TouchUp NOT consumed at x:" + x + ", y:" + y
				+ ", pointer:" + pointer);
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// && binds tighter than ||, so this means BACK in any mode, or B only in debug mode.
		if (keycode == Input.Keys.BACK || Engine.isDebug
				&& keycode == Input.Keys.B) {
			for (TouchLayer layer : layers) {
				if (layer.backKeyPressed(keycode)) {
					return true;
				}
			}
			return false;
		} else if (Engine.isDebug) {
			switch (keycode) {
			// Arrow keys and Z send TEST_KEY with the keycode in int1.
			case Input.Keys.DPAD_UP:
			case Input.Keys.DPAD_DOWN:
			case Input.Keys.DPAD_LEFT:
			case Input.Keys.DPAD_RIGHT:
			case Input.Keys.Z:
				SystemMsgDebug.newMsg(SystemMsgDebug.TEST_KEY, keycode)
						.publish();
				break;
			case Input.Keys.A:
				SystemMsgDebug.newMsg(SystemMsgDebug.ENABLE_DEBUG_LINE)
						.publish();
				break;
			case Input.Keys.S:
				SystemMsgDebug.newMsg(SystemMsgDebug.DISABLE_DEBUG_LINE)
						.publish();
				break;
			case Input.Keys.T:
				SystemMsgDebug.newMsg(SystemMsgDebug.PRINT_STATISTICS)
						.publish();
				break;
			case Input.Keys.G:
				// Any negative y becomes 0, and zero or positive becomes -10; the x component is
				// kept.
				Vector2 gravity = Engine.world.getGravity();
				if (gravity.y < 0) {
					gravity.y = 0f;
				} else {
					gravity.y = -10f;
				}
				Engine.world.setGravity(gravity);
				break;
			case Input.Keys.O:
				SystemMsgGameState.newMsg(SystemMsgGameState.GAME_OVER)
						.publish();
				break;
			case Input.Keys.D:
				SystemMsgDebug.newMsg(SystemMsgDebug.ENABLE_COLLISION_LINE)
						.publish();
				break;
			case Input.Keys.F:
				SystemMsgDebug.newMsg(SystemMsgDebug.DISABLE_COLLISION_LINE)
						.publish();
				break;
			case Input.Keys.P:
				EnginePool.printStatistics();
				return false;
			default:
				return false;
			}
			return true;
		}
		// Outside debug mode every key other than the back key is reported as consumed.
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
