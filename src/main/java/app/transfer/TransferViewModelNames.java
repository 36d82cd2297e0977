package app.transfer;

/**
 * Key of the view model in the graph's view-model map: its fully qualified class name.
 */
public abstract class TransferViewModelNames {
    public static String getViewModelNames() {
        return "com.rallevex.gallery.ui.transfer.TransferViewModel";
    }
}
