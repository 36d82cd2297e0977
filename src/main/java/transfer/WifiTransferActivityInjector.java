package transfer;

import com.rallevex.gallery.ui.transfer.WifiTransferActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface WifiTransferActivityInjector {
    void inject(WifiTransferActivity activity);
}
