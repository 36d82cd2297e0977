package app.albumfile;

import app.cloudsync2.AppConfig;

import com.rallevex.gallery.ui.albumfile.ImportFileActivity;

/**
 * Field injector: writes the app-wide AppConfig into ImportFileActivity.settingsContext.
 */
public abstract class ImportFileActivityInjector {
    public static void injectAppConfig(ImportFileActivity instance, AppConfig settingsContext) {
        instance.settingsContext = settingsContext;
    }
}
