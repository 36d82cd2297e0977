/*
 * Holds no component manager of its own; inject borrows the component from this instance as a
 * GeneratedComponentManager and injects WebImageDetailActivity when the context becomes available.
 */
package com.rallevex.gallery.ui.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.web.WebImageDetailInjector;

import com.rallevex.media.preview.MediaPreviewHost;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once its context becomes available.
public abstract class WebImageDetailInjectActivity extends MediaPreviewHost {
  private boolean injected = false;

  WebImageDetailInjectActivity() {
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

  /**
   * Overrides the inject hook declared by MediaPreviewHost; the flag limits it to one run.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Both casts are checked: this must implement GeneratedComponentManager and be a
      // WebImageDetailActivity, or ClassCastException is thrown.
      injected = true;
      ((WebImageDetailInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((WebImageDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
