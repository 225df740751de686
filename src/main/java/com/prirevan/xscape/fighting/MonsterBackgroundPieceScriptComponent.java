/*
 * Ties a background entity's lifetime to a fight. While loaded, the component listens globally for
 * actor-action messages and marks its entity for removal when an END_FIGHTING action arrives;
 * every other action is ignored.
 */
package com.prirevan.xscape.fighting;

import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgActorAction;

public class MonsterBackgroundPieceScriptComponent extends Component
   implements GameMsgActorAction.Handler {

   @Override
   public void reset() {
   }

   @Override
   public void onLoad(final Entity entity) {
      super.onLoad(entity);
      // Subscribing here and unsubscribing in onUnload keeps a pooled, released instance from
      // reacting to later fights.
      EventSystem.subscribe(GameMsgActorAction.class, this);
   }

   @Override
   public void onUnload() {
      super.onUnload();
      EventSystem.unsubscribe(GameMsgActorAction.class, this);
   }

   public static MonsterBackgroundPieceScriptComponent acquire() {
      return EnginePool.acquire(MonsterBackgroundPieceScriptComponent.class);
   }

   @Override
   public void onActorAction(GameMsgActorAction header) {
      switch (header) {
         case END_FIGHTING:
            entity.registerForRemoval();
            break;
         default:
            break;
      }
   }
}
