package com.prirevan.engine.core.utils;

public class OverlapTester {

	/**
	 * True when (x, y) lies in the rectangle whose lower-left corner is (rectX, rectY), edges
	 * included.
	 */
	public static boolean pointsInRectangle(final float x, final float y, final float rectX, final float rectY,
			final float width, final float height) {
		return rectX <= x && x <= rectX + width && rectY <= y && y <= rectY + height;
	}
}
