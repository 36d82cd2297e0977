/*
 * Supplies the fixed fully qualified name of WebImageSaveViewModel as a string.
 */
package app.web;

public abstract class WebImageSaveViewModelClassName {
    public static String getClassName() {
        return "com.rallevex.gallery.ui.web.WebImageSaveViewModel";
    }
}
