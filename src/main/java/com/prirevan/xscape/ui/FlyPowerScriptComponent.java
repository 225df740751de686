package com.prirevan.xscape.ui;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgActorAction;
import com.prirevan.xscape.messages.GameMsgFlyPower;

import java.util.ArrayList;
import java.util.List;

/**
 * This component manages a list of fly power entities and depleting them
 * depending on the actions that the actor is doing at the moment.
 * 
 */

public class FlyPowerScriptComponent extends Component implements
		IUpdatable, GameMsgActorAction.Handler {

	/**
	 * The color counts must add up to NUM_FILLS (5+6+9=20). Bars 0-4 are red, 5-10 orange and
	 * 11-19 green.
	 */
	private static final int NUM_FILLS = 20;
	private static final int NUM_FILLS_RED = 5;
	private static final int NUM_FILLS_ORANGE = 6;
	private static final int NUM_FILLS_GREEN = 9;

	private static final float DEC_INTERVAL = 0.1f;
	private static final float INC_INTERVAL = 0.5f;

	private float x;
	private float y;
	private float scale;

	/** The list of entity that will be managed by the component. */
	private List<Entity> fills = new ArrayList<Entity>();
	/**
	 * The level of the fly power. The default value is 19.
	 */
	private int level;

	/**
	 * Indicate if the actor is flying or not.
	 */
	private boolean isFlying;

	private final TimeTrigger.TimeTriggerListener increaseListener = new TimeTrigger.TimeTriggerListener() {

		@Override
		public void timeUp() {

			//things to do when fly power starts refilling from empty.
			if(level==0){
				GameMsgFlyPower.newMsg(GameMsgFlyPower.FLY_ENABLED).publish();				
			}			
			
			// Level is clamped to 0..19. At 19 a refill tick re-shows the last bar and the level
			// stays at 19.
			if (level <= 19) {
				switchChild(level++, true);
			}
			if (level > 19) {
				level = 19;
			}
		}

	};

	private final TimeTrigger.TimeTriggerListener decreaseListener = new TimeTrigger.TimeTriggerListener() {

		@Override
		public void timeUp() {
			if (level >= 0) {
				switchChild(level--, false);
			}
			
			//things to do when fly power end.
			if(level<0){
				level = 0;
				GameMsgFlyPower.newMsg(GameMsgFlyPower.FLY_DISABLED).publish();
			}
		}
	};

	/** A time trigger that turns one bar on per interval while not flying. */
	private final TimeTrigger increaseCounter = new TimeTrigger(
			increaseListener);
	/** A time trigger that turns one bar off per interval while flying. */
	private final TimeTrigger decreaseCounter = new TimeTrigger(
			decreaseListener);

	/**
	 * No-arg constructor. Fields will be initialized by the acquire method.
	 */
	public FlyPowerScriptComponent() {
	}

	/**
	 * Reset the fly indicator. Set the level to 19 and clear the fill entities.
	 */
	@Override
	public void reset() {
		this.x = 0;
		this.y = 0;
		this.scale = 1;

		// A reused component drops the previous bars. update then rebuilds them because the list
		// is empty.
		for (Entity e : fills) {
			e.registerForRemoval();
		}
		this.fills.clear();

		this.level = 19;

		this.isFlying = false;
		this.increaseCounter.reset();
		this.decreaseCounter.reset();

	}

	/**
	 * Turn a bar on or off.
	 * 
	 * @param index
	 *            the index to turn on or off
	 * @param isOn
	 *            a boolean expression indicating if the bar should be on or off
	 */
	private void switchChild(int index, boolean isOn) {
		// The index must be within 0..19 and the fills must already exist.
		fills.get(index).setVisibility(isOn);
	}

	@Override
	public void onActorAction(GameMsgActorAction e) {
		switch (e) {
		case START_FLY:
			isFlying = true;
			break;
		case END_FLY:
			isFlying = false;
			break;
		}

	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		// The first bar sits 51,26 from the frame origin and the bars are 4 apart. With x=100 they
		// span 151 to 227.
		x += 51;
		y += 26;

		// Starts full, at the index of the last bar.
		this.level = NUM_FILLS - 1;

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
		EventSystem.subscribe(GameMsgActorAction.class, this);

		// Both triggers are started, but update advances only one of them. Flying drains a bar
		// every 0.1 s, so 20 bars last about 2 s. Otherwise a bar refills every 0.5 s, about 10 s
		// from empty.
		this.increaseCounter.startCounting(INC_INTERVAL);
		this.decreaseCounter.startCounting(DEC_INTERVAL);

	}

	/**
	 * A helper method that creates fill entities.
	 */
	private void createFills() {
		FlyPowerFill spawner = new FlyPowerFill();

		for (int i = 0; i < NUM_FILLS; i++) {

			FlyPowerFill.Type type;

			if (i < NUM_FILLS_RED)
				type = FlyPowerFill.Type.RED;
			else if (i < (NUM_FILLS_RED + NUM_FILLS_ORANGE))
				type = FlyPowerFill.Type.ORANGE;
			else
				type = FlyPowerFill.Type.GREEN;
			this.fills.add(spawner.spawn(x + i * 4, y, scale, type));
		}

	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
		EventSystem.unsubscribe(GameMsgActorAction.class, this);
	}

	public static FlyPowerScriptComponent acquire(float x, float y, float scale) {
		FlyPowerScriptComponent result = EnginePool
				.acquire(FlyPowerScriptComponent.class);
		result.x = x;
		result.y = y;
		result.scale = scale;

		return result;
	}

	@Override
	public void update(float deltaTime) {

		// Bars are created lazily on the first update, after x and y have been offset in onLoad.
		if (fills.isEmpty()) {
			createFills();
		}
		if (isFlying) {
			this.decreaseCounter.update(deltaTime);
		} else {
			this.increaseCounter.update(deltaTime);
		}

	}
}
