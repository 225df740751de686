/*
 * Runs a volcano's eruption cycle as the camera scrolls, and shifts the volcano on each camera
 * update for a parallax effect. From IDLE it starts shaking when it comes within 600 pixels of the
 * camera's left edge. Within 400 it erupts: it freezes on the first frame, sends a standard action
 * to the effect and lava entities and plays a sound. Once it is fully past the left edge, it jumps
 * 1600 pixels ahead and sends them a secondary action. update compares against the camera left
 * value cached in onCameraUpdated.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgAnimation;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class VolcanoScriptComponent extends Component implements
		SystemMsgCameraUpdate.Handler, IUpdatable {

	private enum State {
		IDLE, SHAKING, EXPLOSION
	}

	private State state;
	private float vx;
	private float cameraLeft;

	private Entity exp;
	private Entity lava;

	@Override
	public void reset() {
		cameraLeft = 0;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		EventSystem.subscribe(SystemMsgCameraUpdate.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();

		state = State.IDLE;
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
	}

	@Override
	public void onCameraUpdated(SystemMsgCameraUpdate header) {
		// Moves the entity by the camera's travel since the last update times vx, e.g. 10 pixels
		// of travel with vx 0.5 gives 5. The move is skipped while cameraLeft is 0, its reset
		// value, so the first update only records the camera.
		float dx = (Engine.systemCameraRegion.left - cameraLeft) * vx;
		if (cameraLeft != 0) {
			entity.x += dx;
		}
		cameraLeft = Engine.systemCameraRegion.left;
	}

	public static VolcanoScriptComponent acquire(float vx, Entity exp, Entity lava) {
		VolcanoScriptComponent vcs = EnginePool.acquire(VolcanoScriptComponent.class);
		vcs.vx = vx;
		vcs.exp = exp;
		vcs.lava = lava;
		return vcs;
	}

	@Override
	public void update(float delta) {
		switch (state) {
			case IDLE:
				if (entity.x < cameraLeft + 600) {
					state = State.SHAKING;
					entity.playAnimation(Res.VOLCANO, true, null);
				}
				break;
			case SHAKING:
				if (entity.x < cameraLeft + 400) {
					state = State.EXPLOSION;
					EntityMsgAnimation.newMsg(EntityMsgAnimation.STOP_ANIMATION).publish(entity);
					entity.setTextureRegion(Assets.getTextureRegionList(Res.VOLCANO).get(0));
					GameMsgEntityAction.newMsg(GameMsgEntityAction.STANDARD_ACTION).publish(exp);
					GameMsgEntityAction.newMsg(GameMsgEntityAction.STANDARD_ACTION).publish(lava);

					SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_VOLCANO).publish();
				}
				break;
			case EXPLOSION:
				if (entity.x + entity.width < cameraLeft) {
					state = State.IDLE;
					// Moving it ahead of the camera lets the cycle restart from IDLE.
					entity.x += 1600;
					GameMsgEntityAction.newMsg(GameMsgEntityAction.SECONDARY_ACTION).publish(exp);
					GameMsgEntityAction.newMsg(GameMsgEntityAction.SECONDARY_ACTION).publish(lava);
				}
				break;
		}
	}

}
