/*
 * Spawns a pressable button that, on click, publishes a submit-score message carrying the static
 * current score held in CurrentScoreScriptComponent.
 */
package com.prirevan.xscape.gameover;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class ButtonSubmit implements Spawner{
	private static final TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_SUBMIT);
	private static final TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_SUBMIT_PRESS);

	@Override
	public void dispose() {}
	
	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		// A new listener is made for each spawn, so isSubmited belongs to one button. Its first
		// click submits and later clicks on it do nothing, while a newly spawned button can submit
		// again.
		return Button.spawn(x, y, scale, normal, pressed, new Button.ClickListener(){
					boolean isSubmited = false;
					@Override
					public void onClick() {
						if(isSubmited == false){
							SystemMsgAndroid.newMsg(SystemMsgAndroid.SUBMIT_SCORE, CurrentScoreScriptComponent.currentScore).publish();
							isSubmited = true;
						}
					}
			}, Button.Style.PRESSABLE);
	}
}
