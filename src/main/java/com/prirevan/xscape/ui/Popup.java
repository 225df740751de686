package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Popup {

	private static final int renderingLayerId = RenderingLayers.UI
			.getID();
	
	/**
	 * intValue is the bonus added to the score. A negative value resets the combo.
	 */
	public enum Num {
		P5(Assets.getTextureRegion(Res.PLUS_5), 5),
		P10(Assets.getTextureRegion(Res.PLUS_10), 10),
		P15(Assets.getTextureRegion(Res.PLUS_15), 15),
		P20(Assets.getTextureRegion(Res.PLUS_20), 20),
		P50(Assets.getTextureRegion(Res.PLUS_50), 50),
		P100(Assets.getTextureRegion(Res.PLUS_100), 100),
		M5(Assets.getTextureRegion(Res.MINUS_5), -5),
		M10(Assets.getTextureRegion(Res.MINUS_10), -10),
		M15(Assets.getTextureRegion(Res.MINUS_15), -15),
		M20(Assets.getTextureRegion(Res.MINUS_20), -20),
		M50(Assets.getTextureRegion(Res.MINUS_50), -50);

		private TextureRegion region;
		private int intValue;

		public TextureRegion getRegion() {
			return region;
		}

		private Num(TextureRegion region, int intValue) {
			this.region = region;
			this.intValue = intValue;
		}

		public int getIntValue() {
			return this.intValue;
		}

	}
	
	/**
	 * Static running sum of positive popup values since the last reset, shared by all callers.
	 */
	private static int combo = 0;

	/**
	 * Creates a one-shot score popup entity, unless the accumulated combo
	 * reaches its threshold, in which case a combo popup is shown instead.
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 * @param scale
	 *            the scale
	 * @param num
	 *            the text in a popup component
	 * @param duration
	 *            duration of entity
	 * @return the popup entity, or null if a combo popup was spawned instead
	 */
	public static Entity spawn(float x, float y, float scale, Num num,
			float duration) {
		
		// Returns null when the combo popups replace the requested one, so callers must handle
		// null.
		if(comboChange(num.getIntValue(), duration)) return null;
		else{
			return realSpawn(x, y, scale, num, duration);
		}

	}
	
	private static Entity realSpawn(float x, float y, float scale, Num num,
			float duration) {
		Entity entity = Entity.acquire(x, y, num.getRegion(), scale);
		
		RenderComponent renderComponent = RenderComponent.acquire(num.getRegion(), renderingLayerId);
		entity.addComponent(renderComponent);
		entity.addComponent(MovementComponent.acquire(-200f, 100f));
		entity.addComponent(PopupScriptComponent.acquire(duration, num.getIntValue(),renderComponent));
		
		entity.registerForCreation();
		return entity;
	}

	private static boolean comboChange(int intValue, float duration)
	{
		// A negative popup clears the combo and is still shown.
		if(intValue < 0)
		{
			combo = 0;
			return false;
		}
		else 
		{
			combo += intValue;
			// For example, +100, +50, +50 reaches 200. The third popup is replaced by a +100 popup
			// at a fixed 300,300 and a combo popup at 423,325, so 100 is added instead of 50. The
			// sum then restarts from 0.
			if(combo >= 200)
			{
				realSpawn(300f, 300f, Engine.PICTURE_SCALE, Num.P100, duration);
				Combo.spawn(423f, 325f, Engine.PICTURE_SCALE, duration);
				combo = 0;
				return true;
			}
			else return false;
		}
	}
}
