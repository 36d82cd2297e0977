/*
 * A plain static assignment. The field must be public because the activity lives in another
 * package, and whatever is passed, null included, replaces the current value.
 */
package app.transfer;

import app.cloudsync2.TransferRequestStore;

import com.rallevex.gallery.ui.transfer.WifiTransferSentActivity;

/**
 * Field injector: writes the app-wide TransferRequestStore into WifiTransferSentActivity.transferContext.
 */
public abstract class WifiTransferSentActivityInjector {
    public static void injectTransferRequestStore(WifiTransferSentActivity instance, TransferRequestStore transferContext) {
        instance.transferContext = transferContext;
    }
}
