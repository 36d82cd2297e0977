// Stand-in for CameraX (the camera device is not here): the base of the use cases bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera this use case is bound to, null while unbound. */
    Camera camera;

    /** Called by the camera provider when it binds this use case to [camera] or (null) unbinds it. */
    public final void bindToCamera(Camera camera) {
        this.camera = camera;
    }
}
