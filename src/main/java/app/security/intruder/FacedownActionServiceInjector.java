/*
 * Component contract for injecting members into a FacedownActionService.
 */
package app.security.intruder;

import com.rallevex.gallery.ui.pwd.security.FacedownActionService;

public interface FacedownActionServiceInjector {
    void inject(FacedownActionService service);
}
