/*
 * Static setter used for injection: it stores the given AppConfig in the activity's factory field.
 */
package app.recycle;

import com.rallevex.gallery.ui.recycle.RecycleBinActivity;

import app.cloudsync2.AppConfig;

public abstract class RecycleBinActivityMembers {

    public static void injectViewModel(RecycleBinActivity instance, AppConfig appViewModel) {
        instance.factory = appViewModel;
    }
}
