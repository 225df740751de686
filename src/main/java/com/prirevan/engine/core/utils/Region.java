/*
 * Mutable rectangle made of four float edges, with no behavior of its own.
 */
package com.prirevan.engine.core.utils;

public class Region {
	public float left;
	public float top;
	public float right;
	public float bottom;
}
