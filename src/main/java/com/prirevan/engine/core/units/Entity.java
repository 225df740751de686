package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.entitysystem.SystemMsgEntity;
import com.prirevan.engine.core.eventsystem.EventBus;
import com.prirevan.engine.core.eventsystem.IEventBus;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.eventsystem.MessageHeader;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.engine.core.utils.Poolable;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a game entity. An entity has a name, a category, a position and a size.
 * It holds a list of components and nested child entities, and owns an event bus
 * used to deliver messages to its components.
 */
public final class Entity implements IEventBus, Poolable {

    // the event bus
    private final EventBus eventBus = new EventBus();

    // the components list
    private final List<Component> components = new LinkedList<>();

    // the category of the entity
    public EntityCategory category;

    // used to identify an certain entity, in case we have many of the same name/category
    public int index;

    // the name of the entity
    public EntityName name;

    // x position in pixel
    public float x;

    // y position in pixel
    public float y;

    // width of the entity in pixels
    public float width;

    // height of the entity in pixels
    public float height;

    // the list of entities nested into this entity. They are registered for removal
    // together with this entity
    private final List<Entity> children = new LinkedList<>();

    /**
     * Adquires this object from the global engine object pool
     *
     * @param x      the x position in pixels
     * @param y      the y position in pixels
     * @param width  the width in pixels
     * @param height the height in pixels
     */
    public static Entity acquire(float x, float y, float width, float height) {
        // Only the scalar fields are set here. Components, children and subscriptions are emptied
        // by onUnload and registerForRemoval, not by reset.
        Entity entity = EnginePool.acquire(Entity.class);

        entity.x = x;
        entity.y = y;
        entity.width = width;
        entity.height = height;

        return entity;
    }

    /**
     * Adquires this object from the global engine object pool
     *
     * @param x      the x position in pixels
     * @param y      the y position in pixels
     * @param region the region to take the width and height
     * @param scale  the scale over the region
     */
    public static Entity acquire(float x, float y, TextureRegion region, float scale) {
        Entity entity = EnginePool.acquire(Entity.class);

        entity.x = x;
        entity.y = y;
        // Example: a 32x16 region at scale 2 gives a 64x32 entity.
        entity.width = region.getRegionWidth() * scale;
        entity.height = region.getRegionHeight() * scale;

        return entity;
    }

    /**
     * Method called before returning the entity to the engine pool.
     * Clears the data of the object
     */
    @Override
    public void reset() {
        // The components list, children and event bus are not touched here.
        category = null;
        name = null;
        index = 0;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    /**
     * Records this entity and its children for removal.
     */
    public void registerForRemoval() {
        // notify engine removal
        SystemMsgEntity.newMsg(SystemMsgEntity.REGISTER_FOR_REMOVAL, this).publish();

        // remove children entities
        for (Entity entity : children) {
            // Each child registers after its parent and then clears its own children. A child that
            // leads back to an ancestor would recurse without end.
            entity.registerForRemoval();
        }

        // Clearing means a second call does not register the children again.
        children.clear();
    }

    /**
     * Adds a new child unit
     *
     * @param unit the unit to add
     */
    public void addChild(Entity unit) {
        // There is no duplicate check; a child added twice is registered for removal twice.
        children.add(unit);
    }

    /**
     * Remove an unit from the child collection
     *
     * @param unit the unit to remove of the list
     */
    public void removeChild(Entity unit) {
        // Only the first occurrence is removed.
        children.remove(unit);
    }

    @Override
    public String toString() {
        // name must be set; after reset it is null and this throws.
        return name.toString() + ", " + index;
    }

    /**
     * Only the fields change; no message is published to components.
     */
    public void updateNewPositionAndSize(float newX, float newY, float newWidth, float newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
    }

    public void updateNewPosition(float newX, float newY) {
        x = newX;
        y = newY;
    }

    public void updateNewSize(float newWidth, float newHeight) {
        width = newWidth;
        height = newHeight;
    }

    public void updateVelocity(float xVel, float yVel) {
        EntityMsgUpdateMovement.newMsg(EntityMsgUpdateMovement.UPDATE_VELOCITY, xVel, yVel).publish(this);
    }

    /**
     * The unused axis is sent as 0; the header tells the handler which axis applies.
     */
    public void updateVx(float xVel) {
        EntityMsgUpdateMovement.newMsg(EntityMsgUpdateMovement.UPDATE_VX, xVel, 0f).publish(this);
    }

    public void updateVy(float yVel) {
        EntityMsgUpdateMovement.newMsg(EntityMsgUpdateMovement.UPDATE_VY, 0f, yVel).publish(this);
    }

    public void phyModifyVelocity(float xVel, float yVel) {
        EntityMsgPhysics.newMsg(EntityMsgPhysics.MODIFY_VELOCITY, xVel, yVel).publish(this);
    }

    /**
     * Box2DComponent reads only x for MODIFY_VX, so the 0 for y has no effect there.
     */
    public void phyModifyVx(float xVel) {
        EntityMsgPhysics.newMsg(EntityMsgPhysics.MODIFY_VX, xVel, 0f).publish(this);
    }

    public void phyModifyVy(float yVel) {
        EntityMsgPhysics.newMsg(EntityMsgPhysics.MODIFY_VY, 0f, yVel).publish(this);
    }

    public void setTextureRegion(TextureRegion region) {
        // The message goes through this entity's own bus, only to its subscribed components.
        EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_TEXTURE, region).publish(this);
    }

    public void setVisibility(boolean visibility) {
        if (visibility) {
            EntityMsgRendering.newMsg(EntityMsgRendering.ENABLE_RENDERING).publish(this);
        } else {
            EntityMsgRendering.newMsg(EntityMsgRendering.DISABLE_RENDERING).publish(this);
        }
    }

    public void playAnimation(String animationName, boolean looping, AnimationComponent.AnimationCallback callback) {
        EntityMsgAnimation.newMsg(EntityMsgAnimation.PLAY_ANIMATION, animationName, looping, callback).publish(this);
    }

    /**
     * Adds a component into this entity. The component is added for further updates after
     * the engine load the entity
     *
     * @param component the component to add
     */
    public void addComponent(Component component) {
        // The component is loaded only by the entity's next onLoad; adding it afterwards does not
        // call its onLoad.
        components.add(component);
    }

    /**
     * Removes a component from this entity and releases it to the engine pool.
     * An error is logged if the component is still loaded
     *
     * @param componentClass the class of the component to remove
     */
    public void removeComponent(Class<? extends Component> componentClass) {
        // If several components match, the last one wins and only that one is removed. A loaded
        // match logs an error but is still removed and released.
        Component compToRemove = null;

        for (Component component : components) {
            if (componentClass.isInstance(component)) {
                compToRemove = component;

                if (compToRemove.entity != null) {
                    Log.error("Entity", "Try to delete a component when already loaded");
                }
            }
        }

        // return the component to the object pool
        if (compToRemove != null) {
            components.remove(compToRemove);

            EnginePool.release(compToRemove);
        }
    }

    /**
     * Search a component by its class
     *
     * @param componentClass the class of the component to search
     * @return the component found or null if nothing was found
     */
    public Component searchComponent(Class<? extends Component> componentClass) {
        // Returns the first match in insertion order; subclasses of the given class also match.
        Component compFound = null;

        for (Component component : components) {
            if (componentClass.isInstance(component)) {
                compFound = component;
                break;
            }
        }

        return compFound;
    }

    /**
     * Records this entity for creation.
     */
    public void registerForCreation() {
        // notify engine creation
        SystemMsgEntity.newMsg(SystemMsgEntity.REGISTER_FOR_CREATION, this).publish();
    }

    /**
     * This method is called when the entity is loaded into the engine.
     * It loads all the components of this entities and notifies them for the
     * loading process
     */
    public void onLoad() {
        // Components load in the order they were added.
        for (Component component : components) {
            component.onLoad(this);
        }
    }

    /**
     * This method is called when the entity is going to be removed of the engine.
     * It takes care of remove all the components and returns them to the object pool
     */
    public void onUnload() {
        for (Component component : components) {
            component.onUnload();

            // Each component is unloaded before it returns to the pool, so reset runs on an
            // unloaded instance.
            EnginePool.release(component);
        }

        components.clear();
        // A pooled entity comes back without the children of its earlier use.
        children.clear();
        // This drops every subscription the components made in onLoad.
        eventBus.clear();
    }

    /**
     * Subscribes a handler to the messages of the given header class
     *
     * @param messageHeaderClass the class of the header that we want to subscribe
     * @param eventHandler       the event hanlder
     * @param <T>                the type of the handler
     */
    @Override
    public <T> void subscribe(Class<? extends MessageHeader<T>> messageHeaderClass, T eventHandler) {
        eventBus.subscribe(messageHeaderClass, eventHandler);
    }

    /**
     * Removes a handler from the event bus
     *
     * @param messageHeaderClass the class of the header that we want to unsubscribe
     * @param eventHandler       the event handler to unsubscribe
     * @param <T>                the type of the handler
     */
    @Override
    public <T> void unsubscribe(Class<? extends MessageHeader<T>> messageHeaderClass, T eventHandler) {
        eventBus.unsubscribe(messageHeaderClass, eventHandler);
    }

    /**
     * This method is triggered by publishers when they want to notify an event
     *
     * @param message the message of the event
     * @param <T>     the type of the handler
     */
    @Override
    public <T> void publish(Message message) {
        eventBus.publish(message);
    }
}
