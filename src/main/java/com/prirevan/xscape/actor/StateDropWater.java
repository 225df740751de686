/*
 * Runs the actor's fall into water, which either leads to a fight with a monster or ends the game.
 * On entering, it spawns a splash and plays sounds, then asks for a random monster type. If a type
 * comes back, the actor rises slowly, two cameras appear, the state subscribes to actor-action and
 * punch messages, and after three seconds a timer task builds the fight scene. Punch results set a
 * win flag, and the END_FIGHTING message sets a leaving flag that the next update acts on. If no
 * type comes back, the game-over message is sent after two seconds.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.SystemMsgGameState;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.fighting.CountDown;
import com.prirevan.xscape.fighting.FightingActor;
import com.prirevan.xscape.fighting.FightingCamera;
import com.prirevan.xscape.fighting.FightingMonster;
import com.prirevan.xscape.fighting.Monster;
import com.prirevan.xscape.fighting.MonsterBackgroundCamera;
import com.prirevan.xscape.fighting.MonsterBackgroundPiece;
import com.prirevan.xscape.messages.GameMsgActorAction;
import com.prirevan.xscape.messages.GameMsgPunch;
import com.prirevan.xscape.messages.GameMsgTrigger;
import com.prirevan.xscape.scene.DropSpray;
import com.prirevan.xscape.ui.Punch;

public class StateDropWater extends BaseState implements
        GameMsgActorAction.Handler, GameMsgPunch.Handler {
    private static final String LOG_TAG = "StateDropWater";

    /**
     * These spawners are static, so every instance of this state uses the same spawner objects.
     */
    private static final Spawner dropSpraySpawner = new DropSpray();
    private static final Spawner punchSpawner = new Punch();

    private static final MonsterBackgroundPiece monsterBGSpawner = new MonsterBackgroundPiece();
    private static final Spawner fightingActorSpawner = new FightingActor();
    private static final Spawner numberSpawner = new CountDown();
    private static final Spawner monsterBGCamera = new MonsterBackgroundCamera();
    private static final Spawner fightingCamera = new FightingCamera();

    /**
     * Set only when a random monster type exists. The fight-start task reads it later to spawn the
     * matching fighting monster.
     */
    private FightingMonster.Type chosenType;

    private static final float FIGHTING_START_TIME  = 3.0f;
    /**
     * A one-shot libGDX Timer task, scheduled FIGHTING_START_TIME seconds after
     * createFightingScene. It swaps the intro monster for the full fight scene.
     */
    private Timer.Task fightingStartCallback = new Timer.Task() {
        @Override
        public void run() {
            introMonster.registerForRemoval();

            punchSpawner.spawn(360.0f,
                    380.0f, Engine.PICTURE_SCALE, 0);

            //Spawn background
            monsterBGSpawner.spawn(0, 0, Engine.PICTURE_SCALE, 0);
            // Two background pieces, one at x 0 and one 800 px to its left.
            monsterBGSpawner.spawn(-800.0f, 0, Engine.PICTURE_SCALE, 0);

            fightingActorSpawner.spawn(300, 0, Engine.PICTURE_SCALE, 0);
            // The actor entity is passed along with the chosen type.
            FightingMonster.spawn(300, -100, Engine.PICTURE_SCALE, chosenType, entity);

            numberSpawner.spawn(480.0f,
                    400.0f,
                    Engine.PICTURE_SCALE, 0);
        }
    };

    /**
     * Scheduled for two seconds after a lost fight, or after a fall where no monster type was
     * available.
     */
    private Timer.Task gameoverCallback = new Timer.Task() {
        @Override
        public void run() {
            SystemMsgGameState.newMsg(SystemMsgGameState.GAME_OVER).publish();
        }
    };

    /**
     * Holds the last punch result, so a later PUNCH_MISS overrides an earlier PUNCH_HIT. It stays
     * false if no punch result arrives, which sends the actor down the losing branch.
     */
    private boolean isWin;
    /**
     * Set by the END_FIGHTING handler and acted on in the next update call, which then clears it.
     */
    private boolean isLeaving;

    private Entity introMonster;

    private Entity fightingCameraEntity;
    private Entity monsterBGCameraEntity;

    @Override
    public void reset() {
        // A null fight camera tells deactive that no fight scene was built.
        fightingCameraEntity = null;
        monsterBGCameraEntity = null;

        introMonster = null;
        isLeaving = false;
        isWin = false;
        chosenType = null;
    }

    public StateDropWater(StateHolder stateHolder) {
        super(stateHolder);
    }

    @Override
    public void update(float delta) {
        if (isLeaving) {
            if (isWin) {
                // On a win, the actor gets jump velocity and returns to STATE_JUMP.
                entity.phyModifyVy(ActorConfig.JUMP_VELOCITY_Y);
                stateHolder.setState(StateName.STATE_JUMP);
            } else {
                // On a loss, the body is moved to 200 px right of the actor at a height of 300 px,
                // with both values converted to physics units and the angle set to 0.
                EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM,
                        UnitConv.pixel2phy(entity.x + 200.0f),
                        UnitConv.pixel2phy(300.0f),
                        0.0f).publish(entity);
                entity.phyModifyVelocity(-0.5f, -2.0f);
                GameMsgTrigger.newMsg(GameMsgTrigger.STOP_CAMERA).publish();
                // A Box2D kinematic body is not moved by gravity or collisions, only by its
                // velocity.
                ActorVariable.actorBody.setType(BodyDef.BodyType.KinematicBody);
                entity.setTextureRegion(Assets.getTextureRegion(Res.MAN_PAIN));
                EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);
                Timer.schedule(gameoverCallback, 2.0f);

                // The splash is spawned at the actor's position as it is read in this update.
                dropSpraySpawner.spawn(entity.x, entity.y, Engine.PICTURE_SCALE, 0);
            }
            // Clearing the flag runs the exit work once. After a loss the state does not change
            // here, so later updates do nothing until game over.
            isLeaving = false;
        }
    }

    @Override
    public void active() {
        // The fall achievement is added every time this state is entered, whether or not a fight
        // follows.
        AchievementManager.addAchievement(Ach.FALL);

        float x, y;
        x = entity.x;
        y = entity.y;

        //spawn drop and play sound
        dropSpraySpawner.spawn(x, y, Engine.PICTURE_SCALE, 0);
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_DROP_WATER).publish();
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_OUCH).publish();

        // getRandom may return null. In that case no fight happens: horizontal motion stops and
        // game over follows after two seconds.
        FightingMonster.Type monster = FightingMonster.Type.getRandom();
        if (monster != null) {
            chosenType = monster;
            createFightingScene(x, y);
        } else {
            entity.phyModifyVx(0.0f);
            Timer.schedule(gameoverCallback, 2.0f);
        }
    }

    private void createFightingScene(float x, float y) {
        // The intro monster is kept so that the fight-start task can remove it.
        introMonster = Monster.spawn(x, y, Engine.PICTURE_SCALE, chosenType);

        entity.phyModifyVelocity(0.0f, ActorConfig.FIGHTING_RAISE_VELOCITY_Y); // actor Y, no effect of gravity
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE,
                ActorConfig.FLY_GRAVITY_SCALE).publish(entity);
        // The fight scene starts 3.0 s from now.
        Timer.schedule(fightingStartCallback, FIGHTING_START_TIME);

        // subscribe events need to monitor.
        EventSystem.subscribe(GameMsgActorAction.class, this);
        EventSystem.subscribe(GameMsgPunch.class, this);

        // Both cameras spawn at the screen centre. Their entities are kept so that deactive can
        // remove them.
        fightingCameraEntity = fightingCamera.spawn(ScreenConfig.WIDTH / 2,
                ScreenConfig.HEIGHT / 2, Engine.PICTURE_SCALE, 0);
        monsterBGCameraEntity = monsterBGCamera.spawn(ScreenConfig.WIDTH / 2,
                ScreenConfig.HEIGHT / 2, Engine.PICTURE_SCALE, 0);

        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_MONSTER_APPEAR).publish();
    }

    @Override
    public void deactive() {
        // The running x velocity and standard gravity are restored on every exit, on both the
        // fight path and the no-monster path.
        entity.phyModifyVx(ActorConfig.RUNNING_VELOCITY_X);
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);

        // cancel subscribe messages.
        EventSystem.unsubscribe(GameMsgActorAction.class, this);
        EventSystem.unsubscribe(GameMsgPunch.class, this);

        // The cameras exist only on the fight path.
        if (fightingCameraEntity != null) {
            fightingCameraEntity.registerForRemoval();
            // This is safe under the same check, because both camera fields are set together in
            // createFightingScene.
            monsterBGCameraEntity.registerForRemoval();
        }

        ActorVariable.isBelowWater = false;
    }

    @Override
    public void onActorAction(GameMsgActorAction header) {
        // Only END_FIGHTING is acted on. It also clears the below-water flag right away.
        switch (header) {
        case END_FIGHTING:
            isLeaving = true;
            ActorVariable.isBelowWater = false;
            break;
        default:
            break;
        }
    }

    @Override
    public void onPunchStateChange(GameMsgPunch header) {
        switch (header) {
        case PUNCH_HIT:
            isWin = true;
            break;
        case PUNCH_MISS:
            isWin = false;
            break;
        default:
            break;
        }
    }

    @Override
    public boolean triggerAction(StateAction action) {
        boolean result = false;
        switch (action) {
        case DROP_INTO_WATER:
            dropSpraySpawner.spawn(entity.x, entity.y, Engine.PICTURE_SCALE, 0);
            SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_DROP_WATER).publish();
            result = true;
            break;
        default:
            // NO OP
            break;
        }
        return result;
    }
}
