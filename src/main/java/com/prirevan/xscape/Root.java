/*
 * Configures the engine root: sets the log level from the debug flag and builds a rendering system
 * with one slot per RenderingLayers constant.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.Application;
import com.prirevan.engine.core.AbstractRoot;
import com.prirevan.engine.core.EngineConfig;
import com.prirevan.engine.core.renderingsystem.BaseRenderingSystem;
import com.prirevan.engine.core.utils.Log;

public class Root extends AbstractRoot {
	
	public Root(EngineConfig config) {
		super(config);
		
		// Debug configs log everything; all others log nothing.
		if(config.isDebug) {
			Log.setLogLevel(Application.LOG_DEBUG);
		}else {
			Log.setLogLevel(Application.LOG_NONE);
		}
		
		// Rendering System 
		renderingSystem = new BaseRenderingSystem(RenderingLayers.LAYERS);
		
	}
	
}
