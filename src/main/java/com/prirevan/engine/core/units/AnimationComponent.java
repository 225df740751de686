package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.animationsystem.Animatable;
import com.prirevan.engine.core.animationsystem.SystemMsgAnimation;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.utils.EnginePool;

/**
 * The animation component uses libgdx's {@link Animation} utility to manage
 * the animations of the {@link Entity}. Each frame it sends the current texture
 * region and size to the entity. When an animation iteration finishes, the
 * callback of the animation is notified.
 */
public class AnimationComponent extends Component implements Animatable, EntityMsgAnimation.Handler {

    // the Animation instance to control the animations
    private Animation currentAnimation;

    // the name of the current animation
    private String currentName;

    // the current time in the animation
    private float stateTime;

    // if the animation has to loop or not
    private boolean isLooping;

    // if the current animation is playing or not
    private boolean isPlaying;

    // the current texture region of the animation
    private TextureRegion currentTextureRegion;

    // current width of the animation
    private float width;

    // current height of the animation
    private float height;

    // the scale of the animation over the texture. The final size of the animation
    // will be the size of the current Texture region multiplied by the scale
    private float scale;

    // the callback of the current animation
    private AnimationCallback callback;

    // the number of iterations of the current animation that have been notified
    private int iterations;

    /**
     * Obtains a new instance of this component from the global object pool
     *
     * @param scale the scale of the animation over the texture
     * @return the new component
     */
    public static AnimationComponent acquire(float scale) {
        // reset() leaves scale at 1, so the value given here always replaces it before the
        // component is used.
        AnimationComponent component = EnginePool.acquire(AnimationComponent.class);

        component.scale = scale;

        return component;
    }

    /**
     * Method called when the component must be reseted to be reused again
     * from the object pool
     */
    @Override
    public void reset() {
        // Every field goes back to its idle value so a pooled instance starts stopped, with no
        // animation, callback or cached region.
        currentAnimation = null;
        currentName = null;
        stateTime = 0f;
        isLooping = false;
        isPlaying = false;
        currentTextureRegion = null;
        width = 0f;
        height = 0f;
        scale = 1f;
        callback = null;
        iterations = 0;
    }

    /**
     * Method called when the component is loaded into the engine.
     * The Entity can be retrieved with the entity field
     *
     * @param entity the entity where the component is added
     */
    @Override
    public void onLoad(Entity entity) {
        // super must run first, so that entity is set before subscribe is called on it.
        super.onLoad(entity);

        // adds the component to the animating logic system
        SystemMsgAnimation.newMsg(SystemMsgAnimation.ADD_ANIMATABLE, this).publish();

        // subscribes to the entity messages of animation
        entity.subscribe(EntityMsgAnimation.class, this);
    }

    /**
     * Method called when removing this component from an entity and the engine
     * update process
     */
    @Override
    public void onUnload() {
        // The entity subscription is not removed here; Entity.onUnload clears its whole event bus
        // after all components are unloaded.
        super.onUnload();

        // remove the component from the logic animating system
        SystemMsgAnimation.newMsg(SystemMsgAnimation.REMOVE_ANIMATABLE, this).publish();
    }

    /**
     * The animatable interface is called each frame from the logic thread.
     * It can be used in order to update the animatable entities
     *
     * @param delta the delta time since the last frame
     */
    @Override
    public void update(float delta) {
        // The finished check runs before stateTime advances, so it sees the same time that is used
        // to pick the key frame below.
        if (isPlaying) {
            // if one more iteration has just finished; each one is notified once
            if ((int) (stateTime / currentAnimation.getAnimationDuration()) > iterations && callback != null) {
                iterations++;
                // notify the callback
                callback.onIterationFinished(currentName);
            }

            // get the current texture region
            TextureRegion textureRegion = (TextureRegion) currentAnimation.getKeyFrame(stateTime, isLooping);

            // if the texture region is different to the last one
            sendNewTextureIfNeeded(textureRegion);

            // Time advances only after the frame is picked, so the first update after
            // onPlayAnimation shows the frame at time 0.
            stateTime += delta;
        }
    }

    /**
     * Sends the new texture if needed. This should be done only if the texture
     * changes. It prevents redundant messages to the entity
     *
     * @param textureRegion the texture region of the animation
     */
    private void sendNewTextureIfNeeded(TextureRegion textureRegion) {
        // if the texture region is different to the last one
        if (textureRegion != currentTextureRegion) {
            // change the current texture region
            currentTextureRegion = textureRegion;

            // notify the entity of this new texture
            entity.setTextureRegion(textureRegion);

            // update the size in case the texture region has different size
            float newWidth = scale * currentTextureRegion.getRegionWidth();
            // Example: with scale 2, a 32x16 region gives a 64x32 entity size.
            float newHeight = scale * currentTextureRegion.getRegionHeight();

            // update the size if was different only
            if (newWidth != width || newHeight != height) {
                // updates the entity width and height
                entity.updateNewSize(newWidth, newHeight);
            }
        }
    }

    /**
     * Method called when the entity is notified to play the given animation
     *
     * @param header      the header of the message
     * @param animation   the name of the animation
     * @param looping     if the animation have to loop
     * @param newCallback a new callback
     */
    @Override
    public void onPlayAnimation(EntityMsgAnimation header, String animation, boolean looping, final AnimationCallback newCallback) {
        // search for the animation by the name and sets it as target
        currentAnimation = Assets.getAnimation(animation);

        // Playing any name, even the current one, restarts from time 0 and replaces the callback.
        currentName = animation;

        this.isLooping = looping;

        stateTime = 0;
        iterations = 0;

        isPlaying = true;

        callback = newCallback;
    }

    /**
     * Method called when the entity is notified to stop the animation
     *
     * @param header the header of the message
     */
    @Override
    public void onStopAnimation(EntityMsgAnimation header) {
        // With isPlaying false, update never touches the nulled animation; the entity keeps
        // showing the last region it was sent.
        isPlaying = false;

        currentAnimation = null;

        callback = null;
    }

    /**
     * Method called when we need to update the scale of the animation.
     *
     * @param header the message header
     * @param scale  the new scale
     */
    @Override
    public void onUpdateScale(EntityMsgAnimation header, float scale) {
        // The new scale is applied only when the next different texture region is sent, because
        // the size is computed in sendNewTextureIfNeeded.
        this.scale = scale;
    }

    /**
     * Callbacks to notify the animation state
     */
    public interface AnimationCallback {

        /**
         * Method called each time a loop in the animation finished
         */
        void onIterationFinished(String animation);
    }

}
