/*
 * Supplies the fully qualified class name of the media preview view model.
 */
package app.player.ui;

public abstract class ViewModelName {
    
    public static String getViewModelName() {
        return "com.rallevex.media.preview.MediaPreviewViewModel";
    }
}
