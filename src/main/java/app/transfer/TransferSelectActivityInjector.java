/*
 * The store is written straight into the field without a null check. Because the activity is in
 * another package, transferContext must be public, and it stays unset until this runs.
 */
package app.transfer;

import app.cloudsync2.TransferRequestStore;

import com.rallevex.gallery.ui.transfer.TransferSelectActivity;

/**
 * Field injector: writes the app-wide TransferRequestStore into TransferSelectActivity.transferContext.
 */
public abstract class TransferSelectActivityInjector {
    public static void injectTransferRequestStore(TransferSelectActivity instance, TransferRequestStore transferContext) {
        instance.transferContext = transferContext;
    }
}
