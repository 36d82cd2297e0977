package transfer;

import com.rallevex.gallery.ui.transfer.TransferSelectActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface TransferSelectActivityInjector {
    void inject(TransferSelectActivity activity);
}
