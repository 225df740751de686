/*
 * Converts physics units to pixels and back at 200 pixels per unit, so 1.5 maps to 300.
 */
package com.prirevan.engine.core.physicssystem;

public class UnitConv {
	private static final float SCALER = 200f;

	public static float phy2pixel(float value) {
		return value * SCALER;
	}

	public static float pixel2phy(float value) {
		return value / SCALER;
	}
}
