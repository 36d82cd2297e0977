// Stand-in for CameraX (the camera device is not here): the process-wide provider that binds use cases to the
// device's camera for as long as their lifecycle owner lives.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        // The selector is ignored, so front and back lenses bind alike here, and the camera state
        // never reports an error. CameraX instead looks for a camera matching the selector.
        MutableLiveData<CameraState> state = new MutableLiveData<>(new CameraState(null));
        CameraInfo info = () -> state;
        Camera camera = () -> info;
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(camera);
            bound.add(useCase);
        }
        // Use cases stay bound until their owner is destroyed.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner destroyed) {
                for (UseCase useCase : useCases) {
                    useCase.bindToCamera(null);
                    bound.remove(useCase);
                }
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.bindToCamera(null);
        bound.clear();
    }
}
