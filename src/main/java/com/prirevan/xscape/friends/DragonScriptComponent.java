/*
 * Drives a dragon that alternately hides and reappears. A STANDARD_ACTION message stores a
 * position and posts action for the next frame; action alternates between hiding the dragon and
 * showing it at that position. Camera updates hide the dragon once it passes the right edge. A
 * 25-second timer then raises a flag, and the next camera update brings the dragon back in from
 * the left edge and schedules a roar two seconds later.
 */
package com.prirevan.xscape.friends;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.actor.ActorConfig;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class DragonScriptComponent extends Component
  implements GameMsgEntityAction.Handler, SystemMsgCameraUpdate.Handler {
  private float x;
  private float y;
  /**
   * Flips on every action run: false means the next run hides the dragon, and true means it shows
   * the dragon at x and y.
   */
  private boolean isRiding;
  private boolean isVisible = true;
  /**
   * Set by task and consumed by the next camera update, so the reappearance happens during camera
   * processing rather than inside the timer.
   */
  private boolean showOnNextCameraUpdate;

  private Timer.Task nextFrameAction = new Timer.Task() {
    @Override
    public void run() {
      action();
    }
  };

  private Timer.Task task = new Timer.Task() {
    @Override
    public void run() {
      showOnNextCameraUpdate = true;
    }
  };

  /**
   * A timer for roaring.
   */
  private Timer.Task roar = new Timer.Task() {
    @Override
    public void run() {
      if (entity.y < Engine.systemCameraRegion.top) {
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_DRAGON)
              .publish();
      }
    }
  };

  @Override
  public void reset() {
    isRiding = false;
    isVisible = true;
    showOnNextCameraUpdate = false;
    x = 0;
    y = 0;
  }

  @Override
  public void onLoad(final Entity e) {
    super.onLoad(e);
    entity.playAnimation(Res.DRAGON, true, null);

    entity.phyModifyVelocity(ActorConfig.DRAGON_SINGLE_VELOCITY_X, 0);

    entity.subscribe(GameMsgEntityAction.class, this);

    EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
  }

  @Override
  public void onUnload() {
    super.onUnload();
    EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
    // Pending timers must not reach a released entity or the next dragon.
    task.cancel();
    roar.cancel();
  }

  public static DragonScriptComponent acquire() {
    return EnginePool.acquire(DragonScriptComponent.class);
  }

  private void action() {
    if (isRiding) {
      setDragonVisible(x, y);
      // Runs after setDragonVisible, so this speed replaces the ActorConfig velocity that was just
      // set there.
      entity.phyModifyVelocity(4.8f, 0);
    } else {
      setDragonInvisible();
    }

    isRiding = !isRiding;
  }

  @Override
  public void onStandardAction(GameMsgEntityAction action, Message data) {
    switch (action) {
      case STANDARD_ACTION: {
        AchievementManager.addAchievement(Ach.DRAGON);

        x = data.float1;
        y = data.float2;
        TextureRegion region =
            Assets.getTextureRegionList(Res.DRAGON).get(0);
        // Centers the dragon horizontally on the received point and lifts it by the region height
        // divided by 4.5. With a 200x90 region, the point (500, 300) becomes (400, 280).
        x -= (region.getRegionWidth() / 2.0f);
        y -= (region.getRegionHeight() / 4.5f);

        // Posting defers action to the next frame instead of moving the body inside message
        // handling.
        Timer.post(nextFrameAction);
        break;
      }
      default:
        break;
    }
  }

  private void setDragonVisible(float x, float y) {
    // Teleports the body, restores the ActorConfig speed and activates the body before showing the
    // sprite, so physics and rendering switch on together.
    EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM, UnitConv.pixel2phy(x), UnitConv.pixel2phy(y), 0f)
        .publish(entity);
    entity.phyModifyVelocity(ActorConfig.DRAGON_SINGLE_VELOCITY_X, 0);
    EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_ACTIVE).publish(entity);

    entity.setVisibility(true);

    isVisible = true;
  }

  private void setDragonInvisible() {
    EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_INACTIVE).publish(entity);

    entity.setVisibility(false);

    isVisible = false;
  }

  @Override
  public void onCameraUpdated(SystemMsgCameraUpdate header) {
    // The isVisible check makes this branch run once per exit, not on every frame the dragon stays
    // past the right edge.
    if (entity.x > Engine.systemCameraRegion.right && isVisible) {
      setDragonInvisible();
      Timer.schedule(task, 25);
    } else if (showOnNextCameraUpdate) {
      showOnNextCameraUpdate = false;
      // The index grows on each return. reset then clears isRiding, so the following action run
      // hides the dragon before any show.
      ++entity.index;
      reset();
      // Places the dragon one entity width left of the camera, at its current height, so it enters
      // from off-screen.
      setDragonVisible(Engine.systemCameraRegion.left - entity.width, entity.y);
      Timer.schedule(roar, 2);
    }
  }
}
