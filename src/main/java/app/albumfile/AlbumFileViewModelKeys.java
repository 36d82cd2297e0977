package app.albumfile;

/**
 * Key of the view model in the graph's view-model map: its fully qualified class name.
 */
public abstract class AlbumFileViewModelKeys {
    public static String getViewModelNames() {
        return "com.rallevex.gallery.ui.albumfile.AlbumFileViewModel";
    }
}
