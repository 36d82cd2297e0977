package files;

import com.rallevex.gallery.ui.albumfile.AlbumFileActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface AlbumFileActivityInjector {
    void inject(AlbumFileActivity activity);
}
