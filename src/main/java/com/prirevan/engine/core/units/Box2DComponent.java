/*
 * Binds a Box2D body to an entity. On load, the body is tagged with the entity, activated and
 * registered with the physics system. Each update copies the body position into the entity in
 * pixels and forwards its rotation as a rendering message. Physics messages published on the
 * entity reach the handler methods, which act on the same body. Unloading destroys the body in the
 * engine world.
 */
package com.prirevan.engine.core.units;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.physicssystem.Collidable;
import com.prirevan.engine.core.physicssystem.SystemMsgPhysics;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.utils.EnginePool;

public class Box2DComponent extends Component implements Collidable, EntityMsgPhysics.Handler {

    /**
     * Set by acquire before onLoad and cleared by reset; the handlers dereference it without a
     * null check, so it must be set while the component is loaded.
     */
    private Body body;
    /**
     * Position in physics units, sampled from the body on each update.
     */
    private float x;
    private float y;
    /**
     * Angle in radians; update compares it with the previous frame's value.
     */
    private float angle;


    public static Box2DComponent acquire(Body body) {
        Box2DComponent component = EnginePool.acquire(Box2DComponent.class);

        component.body = body;

        return component;
    }

    @Override
    public void reset() {
        body = null;
        x = 0f;
        y = 0f;
        angle = 0f;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);

        entity.subscribe(EntityMsgPhysics.class, this);

        // The user data points back to the entity, so anything holding the body can find its
        // entity.
        body.setUserData(entity);
        body.setActive(true);

        SystemMsgPhysics.newMsg(SystemMsgPhysics.ADD_COLLIDABLE, this, 0).publish();
    }

    @Override
    public void onUnload() {
        super.onUnload();

        Engine.world.destroyBody(body);

        SystemMsgPhysics.newMsg(SystemMsgPhysics.REMOVE_COLLIDABLE, this, 0).publish();
    }

    @Override
    public void update(float deltaTime) {
        if (body != null) {
            x = body.getPosition().x;
            y = body.getPosition().y;
            float lastAngle = angle;
            angle = body.getAngle();

            // The entity position is overwritten every update, so to move the entity, change the
            // body through the transform messages.
            entity.updateNewPosition(UnitConv.phy2pixel(x), UnitConv.phy2pixel(y));

            // An angle that stays at zero sends no message; a body turned back to zero sends it
            // once. Box2D gives radians, and the message carries degrees.
            if (angle != 0f || lastAngle != 0f) {
                EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE, (float) Math.toDegrees(angle)).publish(entity);
            }
        }
    }

    @Override
    public void onApplyForce(EntityMsgPhysics header, float x, float y) {
        body.applyForceToCenter(x, y, true);
    }

    @Override
    public void onModifyVelocity(EntityMsgPhysics header, float x, float y) {
        // The current velocity is read so that MODIFY_VX and MODIFY_VY keep the other axis; for
        // example, velocity (4, -2) with MODIFY_VX and x=1 becomes (1, -2).
        Vector2 velocity = body.getLinearVelocity();

        switch (header) {
            case MODIFY_VELOCITY:
                velocity.x = x;
                velocity.y = y;
                break;
            case MODIFY_VX:
                velocity.x = x;
                break;
            case MODIFY_VY:
                velocity.y = y;
                break;
        }

        body.setLinearVelocity(velocity);
    }

    @Override
    public void onSetGravityScale(EntityMsgPhysics header, float x) {
        body.setGravityScale(x);
    }

    @Override
    public void onSetTransform(EntityMsgPhysics header, float x, float y, float angle) {

        // Single-axis cases keep the other coordinate and the current angle; for example,
        // SET_TRANSFORM_Y with y=5 on a body at (1, 2) moves it to (1, 5).
        switch (header) {
            case SET_TRANSFORM_X:
                body.setTransform(x, body.getPosition().y, body.getAngle());
                break;
            case SET_TRANSFORM_Y:
                body.setTransform(body.getPosition().x, y, body.getAngle());
                break;
            case SET_TRANSFORM:
                body.setTransform(x, y, angle);
                break;


        }
    }

    @Override
    public void onModifyAngularVelocity(EntityMsgPhysics header, float x) {
        switch (header) {
            case MODIFY_VA:
                body.setAngularVelocity(x);
                break;
        }
    }

    @Override
    public void onSetActive(EntityMsgPhysics header) {
        // Any other header leaves the body's active state unchanged.
        switch (header) {
            case SET_ACTIVE:
                body.setActive(true);
                break;
            case SET_INACTIVE:
                body.setActive(false);
                break;
        }
    }
}
