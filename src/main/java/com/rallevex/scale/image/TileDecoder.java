package com.rallevex.scale.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.imaging.Logger2;
import app.imaging.RotateTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.ImageDecoder;

import h7.a_2;

import ih.l_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import r6.j_2;

import y6.g0_2;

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
        l_2.g(context, "context");
        l_2.g(uri, "uri");

        // Loads the view marks as immediate jump ahead of NORMAL-priority Glide requests.
        Priority priority = ScaleImageView.isImmediate(scaleImageView) ? Priority.IMMEDIATE : Priority.NORMAL;
        a_2 request = ((h7.h_2)((h7.h_2)((h7.h_2)(new h7.h_2()).i(p6.b_2.PREFER_ARGB_8888)).c0(priority)).e(j_2.d)).h();
        l_2.f(request, "fitCenter(...)");
        a_2 options = (h7.h_2)request;
        // A zero rotation leaves the options as built above; only a non-zero one adds the extra
        // transform and changes the second option.
        if(scaleImageView.getMCurrentRotationDegrees() != 0){
            options.o0(new g0_2(scaleImageView.getMCurrentRotationDegrees()));
            options.e(j_2.b);
        }

        // The decoder's own rotation is undone by rotating by its negative, so 90 applies -90,
        // after the view's rotation in the options.
        Future future = ((RequestBuilder)Glide.with(context).asBitmap().load(scaleImageView.getMPath()).a(options).o0(new RotateTransformation(-rotation))).submit(ScaleImageView.getTargetWidth(scaleImageView),
                ScaleImageView.getTargetHeight(scaleImageView));
        l_2.f(future, "submit(...)");
        Logger2.INSTANCE.log(DecodeStartLog.INSTANCE);
        // Blocks this thread until Glide finishes; a failed load surfaces as ExecutionException
        // and an interrupt as InterruptedException.
        Bitmap it = (Bitmap)future.get();
        Logger2.INSTANCE.log(DecodeEndLog.INSTANCE);
        return it;
    }
}
