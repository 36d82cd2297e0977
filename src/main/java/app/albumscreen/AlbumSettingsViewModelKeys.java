package app.albumscreen;

/**
 * Key of the view model in the graph's view-model map: its fully qualified class name.
 */
public abstract class AlbumSettingsViewModelKeys {
    public static String getViewModelNames() {
        return "com.rallevex.gallery.ui.album.AlbumSettingsViewModel";
    }
}
