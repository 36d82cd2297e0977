/*
 * Injection entry point that fills the members of a RecycleBinActivity.
 */
package app.recycle;

import com.rallevex.gallery.ui.recycle.RecycleBinActivity;

public interface RecycleBinActivityInjector {
    void inject(RecycleBinActivity instance);
}
