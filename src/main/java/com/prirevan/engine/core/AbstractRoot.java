/*
 * Wires the engine's subsystems together and drives them once per frame. The constructor copies
 * the config into the static Engine fields, publishes the asset, entity and spawn systems there
 * for static callers, and subscribes to game-state messages. Each update advances every subsystem
 * in a fixed order. A PAUSE message sets a flag that holds back physics, scripts and animation
 * while the rest keep running.
 */
package com.prirevan.engine.core;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.animationsystem.BaseAnimationSystem;
import com.prirevan.engine.core.animationsystem.IAnimationSystem;
import com.prirevan.engine.core.assetsystem.BaseAssetSystem;
import com.prirevan.engine.core.assetsystem.IAssetSystem;
import com.prirevan.engine.core.audiosystem.BaseAudioSystem;
import com.prirevan.engine.core.audiosystem.IAudioSystem;
import com.prirevan.engine.core.entitysystem.BaseEntitySystem;
import com.prirevan.engine.core.entitysystem.IEntitySystem;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.inputsystem.BaseInputSystem;
import com.prirevan.engine.core.inputsystem.IInputSystem;
import com.prirevan.engine.core.physicssystem.BasePhysicsSystem;
import com.prirevan.engine.core.physicssystem.IPhysicsSystem;
import com.prirevan.engine.core.renderingsystem.IRenderingSystem;
import com.prirevan.engine.core.screensystem.BaseScreenSystem;
import com.prirevan.engine.core.screensystem.IScreenSystem;
import com.prirevan.engine.core.scriptsystem.BaseScriptSystem;
import com.prirevan.engine.core.scriptsystem.IScriptSystem;
import com.prirevan.engine.core.spawnsystem.BaseSpawnSystem;
import com.prirevan.engine.core.spawnsystem.ISpawnSystem;

/**
 * Abstract Root of all the engine subsystems. Only concrete class can have innitialization responsibility
 * which is not up to the users if so provided.
 *
 */
public abstract class AbstractRoot implements IUpdatable, Disposable, SystemMsgGameState.Handler {
	
	/**
	 * No default instance is created here, yet update and dispose call it directly, so a concrete
	 * subclass must assign it before the first frame.
	 */
	protected IRenderingSystem renderingSystem;
	
	protected IAudioSystem audioSystem = new BaseAudioSystem();
	
	protected IPhysicsSystem physicsSystem = new BasePhysicsSystem();
	
	protected IInputSystem inputSystem = new BaseInputSystem();
	
	protected ISpawnSystem spawnSystem = new BaseSpawnSystem();
	
	protected IScriptSystem scriptSystem = new BaseScriptSystem();
	
	/**
	 * Changed only by onPause; while true, update skips physics, scripts and animation but still
	 * runs screens, spawning, entities, rendering, audio, asset loading and input.
	 */
	private boolean isPause;
	
	private IEntitySystem entitySystem = new BaseEntitySystem();
	
	private IScreenSystem screenSystem = new BaseScreenSystem();
	
	private IAnimationSystem animationSystem = new BaseAnimationSystem();
	
	private IAssetSystem assetSystem = new BaseAssetSystem();
	
	public AbstractRoot(EngineConfig config) {
		// Engine's fields are static, so a second root would overwrite the systems published by
		// the first.
		Engine.isDebug = config.isDebug;
		Engine.PICTURE_SCALE = config.pictureScale;
		Engine.isWorldEditor = config.isWorldEditor;
		Engine.assets = assetSystem;
		Engine.entity = entitySystem;
		Engine.spawn = spawnSystem;
		// Game-state messages are routed back to onPause and gameOver through the Handler
		// interface.
		EventSystem.subscribe(SystemMsgGameState.class, this);
	}
	
	@Override
	public void update(float delta) {
		// Per frame: screens, spawning and entities run first, then the pausable simulation, then
		// rendering, audio, asset loading and input last.
		screenSystem.update(delta);
		spawnSystem.update(delta);
		entitySystem.update(delta);
		if (!isPause) {
			physicsSystem.update(delta);
			scriptSystem.update(delta);
			animationSystem.update(delta);
		}
		renderingSystem.update(delta);
		audioSystem.update(delta);
		assetSystem.update(delta);
		inputSystem.update(delta);
	}

	@Override
	public void onPause(SystemMsgGameState msg, boolean isPause) {
		switch(msg) {
		case PAUSE:
			// The flag comes from the message itself, so a PAUSE message carrying false resumes
			// the game.
			this.isPause = isPause;
			break;
		default:
			break;
		}
	}

	@Override
	public void gameOver(SystemMsgGameState msg) {
	}
	
	@Override
	public void dispose() {
		renderingSystem.dispose();
		assetSystem.dispose();
		physicsSystem.dispose();
		spawnSystem.dispose();
	}

}
