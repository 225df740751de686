/*
 * Input callbacks returning true to consume the event and stop further dispatch.
 */
package com.prirevan.engine.core.inputsystem;

public interface TouchListener {

	boolean backKeyPressed(int keycode);
	
	boolean touchDown(int x, int y, int pointer);

	boolean touchUp(int x, int y, int pointer);

	boolean touchDragged(int x, int y, int pointer);

}
