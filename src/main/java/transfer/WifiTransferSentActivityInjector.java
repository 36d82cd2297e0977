package transfer;

import com.rallevex.gallery.ui.transfer.WifiTransferSentActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface WifiTransferSentActivityInjector {
    void inject(WifiTransferSentActivity activity);
}
