/*
 * Holds the 800 by 480 screen size as static fields.
 */
package com.prirevan.xscape;

public class ScreenConfig {

	public static int WIDTH = 800;
	public static int HEIGHT = 480;

}
