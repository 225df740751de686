/*
 * Tests two components once loaded onto an entity. An animation reports each finished loop once,
 * by name. A Box2D component sends its body's angle, in degrees, as rendering messages. load()
 * adds the component and calls onLoad before the test drives update by hand.
 */
package com.prirevan.engine.core.units;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.prirevan.engine.core.assetsystem.Assets;

public class ComponentTest {

	private static Entity load(final Component component) {
		final Entity entity = Entity.acquire(0, 0, 10, 10);
		entity.addComponent(component);
		entity.onLoad();
		return entity;
	}

	@Test
	public void anAnimationNotifiesEachFinishedIterationOnce() {
		// Two frames of 0.1 s each make one 0.2 s loop.
		Assets.addAnimation("two-frames", new Animation<TextureRegion>(0.1f, new TextureRegion(), new TextureRegion()));
		final AnimationComponent animation = AnimationComponent.acquire(1);
		final List<String> finished = new ArrayList<String>();
		load(animation).playAnimation("two-frames", true, finished::add);
		// An iteration takes 0.2 s: two of them end within 0.45 s.
		for (int n = 0; n < 10; n++) {
			animation.update(0.05f);
		}
		assertEquals(List.of("two-frames", "two-frames"), finished);
	}

	@Test
	public void aBodyTurnedBackToZeroSendsItsZeroAngleOnce() {
		Box2D.init();
		final Box2DComponent box2d = Box2DComponent.acquire(new World(new Vector2(0, 0), false).createBody(new BodyDef()));
		final Entity entity = load(box2d);
		final List<Object> angles = new ArrayList<Object>();
		entity.subscribe(EntityMsgRendering.class, (EntityMsgRendering.Handler) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { EntityMsgRendering.Handler.class },
				(proxy, method, args) -> method.getName().equals("onUpdateAngle") && angles.add(args[1])));
		// With the body still at angle zero, this first update sends no angle, per the expected
		// list.
		box2d.update(0);
		// Each angle is set and followed by two updates. At 1 radian, about 57.3 degrees, the
		// angle is sent on both updates. Turning back to 0 sends 0 only once across its two
		// updates.
		for (final float angle : new float[] { 1, 0 }) {
			EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM, 0f, 0f, angle).publish(entity);
			box2d.update(0);
			box2d.update(0);
		}
		assertEquals(List.of((float) Math.toDegrees(1), (float) Math.toDegrees(1), 0f), angles);
	}
}
