/*
 * Component contract for injecting members into an IntruderCaptureActivity.
 */
package app.security.intruder;

import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;

public interface IntruderCaptureActivityInjector {
    void inject(IntruderCaptureActivity activity);
}
