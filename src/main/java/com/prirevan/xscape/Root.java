package com.prirevan.xscape;

import com.prirevan.engine.core.AbstractRoot;
import com.prirevan.engine.core.EngineConfig;
import com.prirevan.engine.core.renderingsystem.BaseRenderingSystem;
import com.prirevan.engine.core.utils.Log;

public class Root extends AbstractRoot {
	
	public Root(EngineConfig config) {
		super(config);
		
		// Debug configs log at level 3; all others log at level 0.
		if(config.isDebug) {
			Log.setLogLevel(3);
		}else {
			Log.setLogLevel(0);
		}
		
		// Rendering System 
		renderingSystem = new BaseRenderingSystem(RenderingLayers.LAYERS);
		
	}
	
}
