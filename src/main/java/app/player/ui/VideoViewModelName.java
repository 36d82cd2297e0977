/*
 * Supplies the fully qualified class name of the video preview view model.
 */
package app.player.ui;

public abstract class VideoViewModelName {
    
    public static String getVideoViewModelName() {
        return "com.rallevex.media.preview.MediaPreviewVideoViewModel";
    }
}
