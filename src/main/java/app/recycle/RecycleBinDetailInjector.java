/*
 * Injection entry point that fills the members of a RecycleBinDetailActivity.
 */
package app.recycle;

import com.rallevex.gallery.ui.recycle.RecycleBinDetailActivity;

public interface RecycleBinDetailInjector {
    void inject(RecycleBinDetailActivity activity);
}
