// Stand-in for CameraX (the camera device is not here): what a bound camera tells about itself.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<CameraState> getCameraState();
}
