/*
 * Receives the CameraX save result for one capture whose file path the caller chose before
 * shooting.
 */
package app.security.intruder;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 照片保存结果回调：成功时把保存路径交给回调，失败时打印异常。
 */
public final class PhotoSavedCallback implements ImageCapture.OnImageSavedCallback {

    /**
     * 照片保存成功时调用的回调
     */
    final Function1<String, Unit> callback;
    /**
     * Absolute path of the target file, fixed at construction.
     */
    final String path;

    PhotoSavedCallback(Function1<String, Unit> callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        exception.printStackTrace();
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        // Reports the preset path rather than anything read from outputFileResults; after an error
        // the callback is never invoked.
        this.callback.invoke(path);
    }
}
