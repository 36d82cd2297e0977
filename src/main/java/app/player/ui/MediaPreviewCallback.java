/*
 * Callback interface that passes a media preview host to the receiver when its preview updates.
 */
package app.player.ui;

import com.rallevex.media.preview.MediaPreviewHost;

public interface MediaPreviewCallback {
    
    void onPreviewUpdate(MediaPreviewHost activity);
}
