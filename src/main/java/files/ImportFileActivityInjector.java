package files;

import com.rallevex.gallery.ui.albumfile.ImportFileActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface ImportFileActivityInjector {
    void inject(ImportFileActivity activity);
}
