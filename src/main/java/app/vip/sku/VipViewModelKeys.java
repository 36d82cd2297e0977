package app.vip.sku;

/**
 * Key of the view model in the graph's view-model map: its fully qualified class name.
 */
public abstract class VipViewModelKeys {
    public static String getViewModelNames() {
        return "com.rallevex.gallery.ui.vip.VipViewModel";
    }
}
