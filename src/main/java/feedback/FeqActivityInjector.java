package feedback;

import com.rallevex.gallery.ui.feq.FeqActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface FeqActivityInjector {
    void inject(FeqActivity activity);
}
