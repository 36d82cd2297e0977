/*
 * Adds one-time injection to a MediaPickerActivity subclass. A listener registered in the
 * constructor calls injectActivity once the context is available, and injectActivity injects
 * ImportFileActivity through ImportFileActivityInjector.
 */
package com.rallevex.gallery.ui.albumfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import files.ImportFileActivityInjector;

import kf.MediaPickerActivity;

public abstract class ImportFileActivityBase extends MediaPickerActivity {

    private boolean injected3 = false;

    /**
     * Package-private, so only classes in this package can extend it. The injection cast assumes
     * the instance is an ImportFileActivity.
     */
    ImportFileActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectActivity();
                }
            });
    }

    @Override
    protected void injectActivity() {
        // This instance must be a GeneratedComponentManager, or the cast throws
        // ClassCastException. Once injected3 is set, repeated calls do nothing.
        if (!injected3) {
            injected3 = true;
            ((ImportFileActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(((ImportFileActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
