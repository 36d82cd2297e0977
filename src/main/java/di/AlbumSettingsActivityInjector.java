package di;

import com.rallevex.gallery.ui.album.AlbumSettingsActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface AlbumSettingsActivityInjector {
    void inject(AlbumSettingsActivity activity);
}
