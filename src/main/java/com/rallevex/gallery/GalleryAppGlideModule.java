/*
 * Sets up Glide so that UserAgentGlideUrl models are loaded into an InputStream by a
 * UserAgentGlideUrlLoaderFactory.
 */
package com.rallevex.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;

import app.http.UserAgentGlideUrl;
import imageloader.UserAgentGlideUrlLoaderFactory;

import java.io.InputStream;

public final class GalleryAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        // prepend rather than append puts this factory ahead of any loaders already registered for
        // the same model and data types.
        registry.prepend(UserAgentGlideUrl.class, InputStream.class, new UserAgentGlideUrlLoaderFactory());
    }
}
