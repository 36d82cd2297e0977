package app.vip.sku;

import com.rallevex.gallery.ui.vip.VipActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface VipActivityInjector {
    void injectActivity(VipActivity activity);
}
