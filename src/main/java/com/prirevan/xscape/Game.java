/*
 * Boots the game. The constructor starts asset loading behind a loading screen, installs the
 * physics contact listener, listens for game-state messages and applies the saved audio settings.
 * onLoadingComplete, the asset-listener callback, then finishes setup: it shows the front page,
 * fills the object pools and registers the remaining screen builders. A game-over message later
 * switches to the game-over screen.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.app.background.BackgroundImageRenderComponent;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.assetsystem.BaseAssetSystem;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Box2DComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.achievement.AchievementConfig;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.enemies.EnemyFragmentScriptComponent;
import com.prirevan.xscape.frontpage.FrontpageConfig;
import com.prirevan.xscape.frontpage.FrontpageScreen;
import com.prirevan.xscape.gameover.GameOverScreen;
import com.prirevan.xscape.gameover.GameoverConfig;
import com.prirevan.xscape.instruction.InstructionConfig;
import com.prirevan.xscape.loading.LoadingScreen;
import com.prirevan.xscape.main.MainScreenConfig;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class Game implements Disposable, BaseAssetSystem.AssetListener, SystemMsgGameState.Handler {

    /**
     * Static so other code can reach it; each constructed Game replaces it with a fresh listener.
     */
    public static WorldContactListener worldContactListener;

    public Game() {
        // The loading picture is loaded on its own, before Res.prepare starts on the rest.
        Res.loadLoadingPicture();
        Res.prepare(this);

        worldContactListener = new WorldContactListener();
        Engine.world.setContactListener(worldContactListener);

        SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN,
                               new LoadingScreen()).publish();

        // Gravity is zero in world-editor mode, so bodies stay where they are placed.
        if (Engine.isWorldEditor) {
            Engine.world.setGravity(new Vector2(0.0f, 0.0f));
        }

        // Without this subscription, gameOver and onPause are never called.
        EventSystem.subscribe(SystemMsgGameState.class, this);

        // Settings must be loaded before the two flags below are read.
        Settings.loadSoundSetting();
        boolean isMusicEnabled = Settings.isMusicEnabled();
        boolean isSoundEnabled = Settings.isSoundEnabled();

        // Only enabling messages are sent; a disabled setting publishes nothing.
        if (isMusicEnabled) {
            SystemMsgAudio.newMsg(SystemMsgAudio.ENABLE_MUSIC).publish();
        }
        if (isSoundEnabled) {
            SystemMsgAudio.newMsg(SystemMsgAudio.ENABLE_SOUND).publish();
        }

        // Start ad
        SystemMsgAndroid.newMsg(SystemMsgAndroid.START_AD).publish();
    }

    @Override
    public void onLoadingComplete() {
        Res.post();

        // load achievements data
        AchievementManager.load();

        // show menu screen
        Engine.spawn.putBuilder(GameScreenConfig.FRONTPAGE, FrontpageConfig.createScreen());
        // The front page builder is registered just above, before the screen that uses it is
        // switched in.
        SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN,
                               new FrontpageScreen()).publish();

        // preload pooled objects
        EnginePool.preload(Entity.class, 80);
        // Prefilling runs synchronously while the front page shows; the 80 entities above fit the
        // pool's idle cap of 80 per class.
        EnginePool.preload(RenderComponent.class, 60);
        EnginePool.preload(Box2DComponent.class, 20);
        EnginePool.preload(AnimationComponent.class, 10);
        EnginePool.preload(RecycleAndHideableScriptComponent.class, 5);
        EnginePool.preload(EnemyFragmentScriptComponent.class, 9);
        EnginePool.preload(BackgroundImageRenderComponent.class, 10);

        // Builders for these screens exist only after loading completes, so the screens cannot be
        // spawned any earlier.
        Engine.spawn.putBuilder(GameScreenConfig.ACHIEVEMENT, AchievementConfig.createScreen());
        Engine.spawn.putBuilder(GameScreenConfig.GAMEOVER, GameoverConfig.createScreen());
        Engine.spawn.putBuilder(GameScreenConfig.MAIN_SCREEN, MainScreenConfig.createScreen());
        Engine.spawn.putBuilder(GameScreenConfig.INSTRUCTION, InstructionConfig.createScreen());

    }

    @Override
    public void dispose() {
        // Frees only what Res holds.
        Res.dispose();
    }

    /**
     * Pause messages are ignored here.
     */
    @Override
    public void onPause(SystemMsgGameState msg, boolean isPause) {
    }

    @Override
    public void gameOver(SystemMsgGameState msg) {
        // The screen change is made by message, not directly.
        SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN,
                               new GameOverScreen()).publish();
    }

}
