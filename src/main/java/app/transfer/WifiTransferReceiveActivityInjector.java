/*
 * This is a direct public-field write that checks nothing, so the activity only sees a store after
 * this call, and a null argument is stored as it is.
 */
package app.transfer;

import app.cloudsync2.TransferRequestStore;

import com.rallevex.gallery.ui.transfer.WifiTransferReceiveActivity;

/**
 * Field injector: writes the app-wide TransferRequestStore into WifiTransferReceiveActivity.transferContext.
 */
public abstract class WifiTransferReceiveActivityInjector {
    public static void injectTransferRequestStore(WifiTransferReceiveActivity instance, TransferRequestStore transferContext) {
        instance.transferContext = transferContext;
    }
}
