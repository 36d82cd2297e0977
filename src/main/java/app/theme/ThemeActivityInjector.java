package app.theme;

import com.rallevex.gallery.ui.theme.ThemeActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface ThemeActivityInjector {
    void inject(ThemeActivity activity);
}
