/*
 * Adds one-time injection to a MediaPreviewHost subclass. A context listener calls inject, which
 * takes the component from this same instance and injects AlbumFileDetailActivity through
 * AlbumFileDetailActivityInjector.
 */
package com.rallevex.gallery.ui.albumfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rallevex.media.preview.MediaPreviewHost;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import files.AlbumFileDetailActivityInjector;

public abstract class AlbumFileDetailActivityBase extends MediaPreviewHost {

    private boolean injected2 = false;

    /**
     * Package-private, so only classes in this package can extend it. inject assumes the instance
     * is an AlbumFileDetailActivity.
     */
    AlbumFileDetailActivityBase() {
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }

    @Override
    protected void inject() {
        // The instance must implement GeneratedComponentManager, or the checked cast throws
        // ClassCastException. Once injected2 is set, later calls do nothing.
        if (!injected2) {
            injected2 = true;
            ((AlbumFileDetailActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(((AlbumFileDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
