/*
 * Supplies the fully qualified RecycleBinViewModel class name as a constant string.
 */
package app.recycle;

public abstract class RecycleBinViewModelClassName {
    public static String getClassName(){
        return "com.rallevex.gallery.ui.recycle.RecycleBinViewModel";
    }
}
