package cover;

import com.rallevex.gallery.ui.album.CoverActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface CoverActivityInjector {
    void inject(CoverActivity activity);
}
