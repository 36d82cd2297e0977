package di;

import com.rallevex.gallery.ui.album.AlbumActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface AlbumActivityInjector {
    void inject(AlbumActivity activity);
}
