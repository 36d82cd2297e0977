/*
 * Component contract for injecting members into a FacedownActionActivity.
 */
package app.security.intruder;

import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;

public interface FacedownActionActivityInjector {
    void inject(FacedownActionActivity activity);
}
