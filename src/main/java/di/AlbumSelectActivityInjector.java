package di;

import com.rallevex.gallery.ui.album.AlbumSelectActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface AlbumSelectActivityInjector {
    void inject(AlbumSelectActivity activity);
}
