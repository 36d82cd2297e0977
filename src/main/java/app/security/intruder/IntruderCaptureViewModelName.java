/*
 * Supplies the fixed class-name string that IntruderCaptureViewModelKey returns as its view-model
 * key.
 */
package app.security.intruder;

public abstract class IntruderCaptureViewModelName {

    /**
     * @return ViewModel 的全限定类名
     */
    public static String getClassName() {
        return "com.rallevex.gallery.ui.pwd.security.IntrudersCaptureViewModel";
    }
}
