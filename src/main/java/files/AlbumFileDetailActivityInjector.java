package files;

import com.rallevex.gallery.ui.albumfile.AlbumFileDetailActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface AlbumFileDetailActivityInjector {
    void inject(AlbumFileDetailActivity activity);
}
