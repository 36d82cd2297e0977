// Stand-in for CameraX (the camera device is not here): a camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
