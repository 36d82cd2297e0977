/*
 * Supplies the fixed fully qualified name of WebsitesViewModel as a string.
 */
package app.web;

public abstract class WebsitesViewModelClassName {
    public static String getClassName() {
        return "com.rallevex.gallery.ui.web.WebsitesViewModel";
    }
}
