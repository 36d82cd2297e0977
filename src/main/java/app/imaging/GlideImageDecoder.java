package app.imaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageDecoder;

import h7.h_2;

import ih.l_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class GlideImageDecoder implements ImageDecoder {

    private final int sampleSize;

    /**
     * sampleSize is later negated and used as rotation degrees. For example, 90 rotates the image
     * by -90.
     */
    public GlideImageDecoder(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws InterruptedException, ExecutionException {
        l_2.g(context, "context");
        l_2.g(uri, "uri");

        @SuppressLint("CheckResult")
        h7.a_2 requestOptions = ((h_2) new h_2().i(p6.b_2.PREFER_ARGB_8888)).h();
        l_2.f(requestOptions, "fitCenter(...)");

        h_2 requestOptions1 = (h_2) requestOptions;

        com.bumptech.glide.l_2 requestBuilder = com.bumptech.glide.c_2.t(context).c();

        String uriString = uri.toString();
        l_2.f(uriString, "toString(...)");
        com.bumptech.glide.l_2 imageRequest = (com.bumptech.glide.l_2) requestBuilder.I0(kotlin.text.StringsKt.substringAfter(uriString, "file://", uriString)).a(requestOptions1).o0(new RotateTransformation(-this.sampleSize));
        // Integer.MIN_VALUE for both sides matches Glide's SIZE_ORIGINAL, which requests the image
        // at its source dimensions.
        Future submitFuture = imageRequest.L0(Integer.MIN_VALUE, Integer.MIN_VALUE);
        l_2.f(submitFuture, "submit(...)");
        // get() blocks the calling thread until the decode finishes. A failed load surfaces as
        // ExecutionException.
        Bitmap bitmap = (Bitmap) submitFuture.get();
        Logger2.INSTANCE.log(new BitmapInfoMessage(bitmap));
        l_2.f(bitmap, "also(...)");

        return bitmap;
    }

}
