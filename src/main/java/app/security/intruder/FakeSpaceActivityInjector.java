/*
 * Component contract for injecting members into a FakeSpaceActivity.
 */
package app.security.intruder;

import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;

public interface FakeSpaceActivityInjector {
    void inject(FakeSpaceActivity activity);
}
