package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.renderingsystem.SystemMsgRendering;
import com.prirevan.engine.core.utils.EnginePool;

/**
 * This component wraps a camera from libgdx. The camera follows the position
 * of its entity. If the component is marked as the system camera, it also
 * updates the engine system camera region.
 */
public class CameraComponent extends Component implements EntityMsgCamera.Handler {

    // the screen width
    private float screenWidth;

    // the screen height
    private float screenHeight;

    // the actual camera to manipulate the rendering
    private final OrthographicCamera camera;

    // the half of the screen
    private float halfScreenWidth;

    // the half of the screen
    private float halfScreenHeight;

    // the layer where the camera is rendered
    private int layer;

    // if this camera is the system one
    private boolean isSystemCamera;

    /**
     * Creates a new camera component based on a fixed resolution
     */
    public CameraComponent() {
        // The resolution is fixed at 800x480. The camera is built once here and survives pooling,
        // since reset does not touch it.
        screenWidth = 800f;
        screenHeight = 480f;

        camera = new OrthographicCamera(screenWidth, screenHeight);

        // Example: an entity at (1000, 300) gives a system region with left 600, right 1400, top
        // 540 and bottom 60.
        halfScreenWidth = screenWidth / 2f;
        halfScreenHeight = screenHeight / 2f;
    }

    /**
     * Adds the camera to the rendering system on its layer, subscribes to the
     * camera messages of the entity and places the camera at the entity position
     *
     * @param entity the entity this component belongs to
     */
    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);

        // layer must already be set by acquire; onUnload removes the camera using the same layer.
        SystemMsgRendering.newMsg(SystemMsgRendering.ADD_CAMERA, camera, layer).publish();

        entity.subscribe(EntityMsgCamera.class, this);

        // The header is unused, so passing null is allowed; this centers the camera as soon as the
        // entity loads.
        onUpdateCamera(null);
    }

    /**
     * Removes the camera from the rendering system
     */
    @Override
    public void onUnload() {
        super.onUnload();

        SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_CAMERA, camera, layer).publish();

    }

    /**
     * Method called when the component is requested to be reset from
     * the object pool
     */
    @Override
    public void reset() {
        // The camera position is not reset, so a reused instance keeps it until its next update.
        camera.zoom = 1f;
        layer = 0;
        isSystemCamera = false;
    }

    /**
     * Adquires a new instance of this component from the component pool
     *
     * @param isSystemCamera if the camera is going to be the system one or not
     * @param layer          the layer where this camera is being rendered
     */
    public static CameraComponent acquire(boolean isSystemCamera, int layer) {
        CameraComponent component = EnginePool.acquire(CameraComponent.class);

        component.isSystemCamera = isSystemCamera;
        component.layer = layer;

        return component;
    }

    /**
     * Centers the camera on the entity position. If this is the system camera,
     * the system camera region is updated and the system is notified.
     *
     * @param msg the message header, may be null
     */
    @Override
    public void onUpdateCamera(EntityMsgCamera msg) {
        float xCentered = entity.x;
        float yCentered = entity.y;

        camera.position.set(xCentered, yCentered, 0);

        // updates the camera
        camera.update(false);

        if (isSystemCamera) {
            // updates the system camera
            Engine.systemCameraRegion.left = xCentered - halfScreenWidth;
            Engine.systemCameraRegion.right = xCentered + halfScreenWidth;
            // Top is y plus half the height, so y grows upwards.
            Engine.systemCameraRegion.top = yCentered + halfScreenHeight;
            Engine.systemCameraRegion.bottom = yCentered - halfScreenHeight;

            SystemMsgCameraUpdate.newMsg(SystemMsgCameraUpdate.HEADER).publish();
        }
    }

    /**
     * Sets the zoom factor of the camera
     *
     * @param msg  the message header
     * @param zoom the new zoom factor
     */
    @Override
    public void onZoomCamera(EntityMsgCamera msg, float zoom) {
        // zoom the camera
        camera.zoom = zoom;

        // mark the camera as updated
        camera.update();
    }
}
