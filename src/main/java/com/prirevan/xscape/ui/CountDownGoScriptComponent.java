/*
 * Drives the countdown once the frame rate settles. Each tick first records frame times in a
 * five-slot ring buffer until they look steady, or until enough frames pass. It then starts a
 * once-a-second task that steps the count 3, 2, 1, swapping the number image and playing a sound
 * each time. Next it shows GO and publishes ACTOR_GO, and on the step after that it removes the
 * entity and grants the RUN achievement.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.physicssystem.SystemMsgPhysics;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgTrigger;

public class CountDownGoScriptComponent extends Component implements IUpdatable {

	public static final int COUNT = 4;
	/**
	 * Starts one above 3 because the callback decrements before acting, so its first run shows 3.
	 */
	private int current = COUNT;
	
	/**
	 * Each instance has its own Timer, so onUnload can clear only this countdown's task.
	 */
	private Timer timer = new Timer();
	
	private float[] past5deltas = new float[5];
	private int index;
	private int frames;
	private boolean isStable;
		
	private Timer.Task callback = new Timer.Task(){

		public void run() 
		{
			current--;
			
			// Counts 3 to 1 swap to the matching entry of the NUMBER list.
			if(current > 0 && current <=3)
			{
				entity.setTextureRegion(Assets.getTextureRegionList(Res.NUMBER).get(current));
				
				switch(current)
				{
					case 1:
						SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND,Res.SND_COUNT_1).publish();
					break;
					case 2:
						SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND,Res.SND_COUNT_2).publish();
					break;
					case 3:
						SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND,Res.SND_COUNT_3).publish();
					break;
				}
			}
				
			else if(current == 0)
			{
				SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND,Res.SND_COUNT_GO).publish();
				TextureRegion region = Assets.getTextureRegion(Res.GO);
				entity.setTextureRegion(region);
				// The GO image differs in size from the digits, so the entity is resized to its
				// region times PICTURE_SCALE.
				entity.updateNewSize(
						Engine.PICTURE_SCALE * region.getRegionWidth(),
						Engine.PICTURE_SCALE * region.getRegionHeight());
				GameMsgTrigger.newMsg(GameMsgTrigger.ACTOR_GO).publish();
				
			}
	
			else if(current < 0)
			{
				entity.registerForRemoval();
				AchievementManager.addAchievement(Ach.RUN);
			}
		}
	};

	@Override
	public void reset() 
	{
		// Pooled instances are reused, so the count and the stability sampling must restart here.
		current = COUNT;
		index = 0;
		frames = 0;
		isStable = false;
	}

	public void onLoad(Entity entity) {
		super.onLoad(entity);
		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
		// Cancels the repeating callback so it cannot act on an entity this component no longer
		// belongs to.
		timer.clear();
	}

	public static CountDownGoScriptComponent acquire() {
		return EnginePool.acquire(CountDownGoScriptComponent.class);
	}

	@Override
	public void update(float deltaTime) 
	{
		if(isStable == false)
		{
			past5deltas[index++] = deltaTime;				
			if(index >= 5) 	index = 0;
			// Compares the old value, so the average is first checked on the seventh call, once
			// the buffer holds five real samples.
			if(frames++ > 5) 
			{					
				float averageDelta = getAverageDelta();	
				// Example: with five deltas of 0.016 the average is 0.016, inside 0.0128 to
				// 0.0192, so the countdown starts. Otherwise it starts anyway once frames exceeds
				// 60.
				if(averageDelta > deltaTime * 0.8f && averageDelta < deltaTime * 1.2f) stable();
				else if(frames > 60) stable();
			}			
		}
	}
	
	private void stable() 
	{
		// First step one second after stabilising, then one every second.
		timer.scheduleTask(callback, 1, 1);
		isStable = true;
		
		SystemMsgPhysics.newMsg(SystemMsgPhysics.STABLE, true).publish();
	}

	private float getAverageDelta(){
		float sum = 0;
		for(int i = 0; i < 5; i++){
			sum += past5deltas[i];
		}
		return sum/5;
	}
	
}
