package app.player.ui;

import com.rallevex.media.preview.MediaPreviewActivity2;

/**
 * Receives the media preview activity when the preview updates.
 */
public interface MediaPreviewCallback {
    
    void onPreviewUpdate(MediaPreviewActivity2 activity);
}
