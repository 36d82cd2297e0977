/*
 * Decodes an image into a Bitmap for the subsampling image view by running a Glide request
 * synchronously on the calling thread. Each call reads the owning ScaleImageView's current path,
 * target size, rotation and immediate flag, so the result follows the view's state at decode time
 * rather than at construction. The rotation given to the constructor is applied negated through
 * RotateTransformation, and the view's current rotation is layered on with Rotate when it is
 * non-zero.
 */
package com.rallevex.scale.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.imaging.Logger2;
import app.imaging.RotateTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TileDecoder implements ImageDecoder {
    final ScaleImageView scaleImageView;
    final int rotation;

    TileDecoder(ScaleImageView scaleImageView, int rotation) {
        super();
        this.scaleImageView = scaleImageView;
        this.rotation = rotation;
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // Requests the view flags as immediate jump ahead of other queued Glide work; all others
        // use normal priority.
        Priority priority = ScaleImageView.isImmediate(scaleImageView) ? Priority.IMMEDIATE : Priority.NORMAL;
        // Full ARGB_8888 colour, caching of the decoded resource on disk, and fitCenter scaling
        // into the size passed to submit.
        BaseRequestOptions request = ((RequestOptions)((RequestOptions)((RequestOptions)(new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888)).priority(priority)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).fitCenter();
        Intrinsics.checkNotNullExpressionValue(request, "fitCenter(...)");
        BaseRequestOptions options = (RequestOptions)request;
        // A non-zero view rotation, e.g. 90 degrees, adds a Rotate transform and turns disk
        // caching off, so every decode at that angle builds a freshly rotated bitmap.
        if(scaleImageView.getMCurrentRotationDegrees() != 0){
            options.transform(new Rotate(scaleImageView.getMCurrentRotationDegrees()));
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        // submit sizes the result to the view's target width and height and returns a Future while
        // Glide runs the load on its own executors.
        Future future = ((RequestBuilder)Glide.with(context).asBitmap().load(scaleImageView.getMPath()).apply(options).transform(new RotateTransformation(-rotation))).submit(ScaleImageView.getTargetWidth(scaleImageView),
                ScaleImageView.getTargetHeight(scaleImageView));
        Intrinsics.checkNotNullExpressionValue(future, "submit(...)");
        Logger2.INSTANCE.log(DecodeStartLog.INSTANCE);
        // get blocks until the load ends; a failed load surfaces as ExecutionException and an
        // interrupt as InterruptedException, both thrown to the caller.
        Bitmap it = (Bitmap)future.get();
        Logger2.INSTANCE.log(DecodeEndLog.INSTANCE);
        return it;
    }
}
