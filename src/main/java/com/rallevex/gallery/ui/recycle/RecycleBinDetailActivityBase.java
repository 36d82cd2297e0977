/*
 * Injects RecycleBinDetailActivity through the component that MediaPreviewHost exposes, rather
 * than keeping a component manager of its own. The constructor's context-available listener calls
 * inject() once a context exists, and the injected flag makes any later call do nothing.
 */
package com.rallevex.gallery.ui.recycle;

import android.content.Context;

import com.rallevex.media.preview.MediaPreviewHost;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.recycle.RecycleBinDetailInjector;

public abstract class RecycleBinDetailActivityBase extends MediaPreviewHost {
    private boolean injected = false;

    RecycleBinDetailActivityBase() {
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The cast to GeneratedComponentManager succeeds only if the runtime class implements
            // it. Otherwise a ClassCastException is thrown before injection.
            injected = true;
            ((RecycleBinDetailInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RecycleBinDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
