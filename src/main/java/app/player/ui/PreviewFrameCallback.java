/*
 * Callback interface that passes an image preview fragment to the receiver when its frame changes.
 */
package app.player.ui;

import com.rallevex.media.preview.ImagePreviewFragment;

public interface PreviewFrameCallback {
    
    void onPreviewFrameChanged(ImagePreviewFragment fragment);
}
