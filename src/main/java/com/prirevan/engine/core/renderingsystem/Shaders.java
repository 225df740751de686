/*
 * Reads data/batch.vert and data/batch.frag and compiles them into one shared shader program when
 * the class is first initialised.
 */
package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Shaders {

	private static final String vertexShader = Gdx.files.internal(
			"data/batch.vert").readString();
	private static final String fragmentShader = Gdx.files.internal(
			"data/batch.frag").readString();
	public static final ShaderProgram shader = new ShaderProgram(vertexShader,
			fragmentShader);
}
