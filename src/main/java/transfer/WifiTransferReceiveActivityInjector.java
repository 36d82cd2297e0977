package transfer;

import com.rallevex.gallery.ui.transfer.WifiTransferReceiveActivity;

/**
 * Member-injection entry point that the activity's base calls with the activity.
 */
public interface WifiTransferReceiveActivityInjector {
    void inject(WifiTransferReceiveActivity activity);
}
