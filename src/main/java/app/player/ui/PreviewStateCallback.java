/*
 * Callback interface that passes an HD image preview fragment to the receiver when its state
 * changes.
 */
package app.player.ui;

import com.rallevex.media.preview.HdImagePreviewFragment;

public interface PreviewStateCallback {
    
    void onPreviewStateChanged(HdImagePreviewFragment fragment);
}
