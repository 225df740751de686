/*
 * Drives a volcano effect entity from action messages and keeps it on its parent. A standard
 * action stops any running animation and plays one animation once, and its callback then loops a
 * second animation. A secondary action stops animation and clears the texture. Each tick the
 * entity is moved to a fixed offset from the parent, so the parent set in acquire must still exist
 * while the component is registered for ticks.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgAnimation;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class VolcanoExpScriptComponent extends Component implements
		GameMsgEntityAction.Handler, IUpdatable {

	private Entity parent;

	@Override
	public void reset() {

	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		entity.subscribe(GameMsgEntityAction.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
	}

	@Override
	public void onUnload() {
		super.onUnload();

		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
	}

	public static VolcanoExpScriptComponent acquire(Entity parent) {
		VolcanoExpScriptComponent vecs = EnginePool
				.acquire(VolcanoExpScriptComponent.class);
		vecs.parent = parent;
		return vecs;
	}

	/**
	 * Reads entity only when called, so it acts on whichever entity the component is loaded on;
	 * the animationName argument is not used.
	 */
	private AnimationComponent.AnimationCallback callback = new AnimationComponent.AnimationCallback() {
		@Override
		public void onIterationFinished(String animationName) {
			entity.playAnimation(Res.VOLCANO_EXP2, true, null);
		}
	};

	@Override
	public void onStandardAction(GameMsgEntityAction header, Message msg) {
		switch (header) {
			case STANDARD_ACTION:
				EntityMsgAnimation.newMsg(EntityMsgAnimation.STOP_ANIMATION)
						.publish(entity);
				entity.playAnimation(Res.VOLCANO_EXP1, false, callback);
				break;
			case SECONDARY_ACTION:
				EntityMsgAnimation.newMsg(EntityMsgAnimation.STOP_ANIMATION)
						.publish(entity);
				entity.setTextureRegion(null);
				break;
		}
	}

	@Override
	public void update(float delta) {
		// Fixed pixel offset from the parent, e.g. a parent at (100, 200) puts the effect at (125,
		// 290).
		entity.updateNewPosition(parent.x + 25, parent.y + 90);
	}

}
