/*
 * Counts down from 3 on its entity's sprite, one step per second, and publishes PUNCH_MISS when
 * the count reaches zero. onLoad starts the timer, subscribes to punch messages and plays the
 * heartbeat sound; onUnload clears the timer, unsubscribes and stops the sound. Any punch message,
 * including the miss this component published itself, registers the entity for removal.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgPunch;

public class CountDownScriptComponent extends Component implements GameMsgPunch.Handler {

    private int currentNumber;
    /**
     * Each pooled instance owns a Timer built once in the constructor, so clearing it in onUnload
     * cancels only this countdown's ticks.
     */
    private Timer timer;
    private Timer.Task callback;

    public CountDownScriptComponent() {
        currentNumber = 3;
        timer = new Timer();
        callback = new Timer.Task() {
            @Override
            public void run() {
                Log.error("", "run");
                // The count doubles as the index into the NUMBER region list, going 3 to 2 to 1 to
                // 0; the zero step also publishes the miss.
                currentNumber--;
                if(currentNumber==0) {
                    GameMsgPunch.newMsg(GameMsgPunch.PUNCH_MISS).publish();
                }
                entity.setTextureRegion(Assets.getTextureRegionList(Res.NUMBER).get(currentNumber));
            }
        };
    }

    @Override
    public void reset() {
        // Restores the start value for pool reuse; the timer is scheduled again in onLoad.
        currentNumber = 3;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        // First run after 1 second, then one run every second.
        timer.scheduleTask(callback, 1, 1, 3);
        EventSystem.subscribe(GameMsgPunch.class, this);
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_HEART_BEAT).publish();
    }

    @Override
    public void onUnload() {
        super.onUnload();
        timer.clear();
        EventSystem.unsubscribe(GameMsgPunch.class, this);
        SystemMsgAudio.newMsg(SystemMsgAudio.STOP_SOUND, Res.SND_HEART_BEAT).publish();
    }

    public static CountDownScriptComponent acquire() {
        return EnginePool.acquire(CountDownScriptComponent.class);
    }

    @Override
    public void onPunchStateChange(GameMsgPunch header) {
        entity.registerForRemoval();
    }
}
