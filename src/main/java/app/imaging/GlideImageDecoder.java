/*
 * Decodes an image for a subsampling image view by running a blocking Glide bitmap load with
 * ARGB_8888 output, fit-center scaling and then a rotation transform, at the source's original
 * size. The finished bitmap is passed to Logger2 and then returned.
 */
package app.imaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class GlideImageDecoder implements ImageDecoder {

    private final int sampleSize;

    public GlideImageDecoder(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");

        @SuppressLint("CheckResult")
        BaseRequestOptions requestOptions = ((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).fitCenter();
        Intrinsics.checkNotNullExpressionValue(requestOptions, "fitCenter(...)");

        RequestOptions requestOptions1 = (RequestOptions) requestOptions;

        RequestBuilder requestBuilder = Glide.with(context).asBitmap();

        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        RequestBuilder imageRequest = (RequestBuilder) requestBuilder.load(kotlin.text.StringsKt.substringAfter(uriString, "file://", uriString)).apply(requestOptions1).transform(new RotateTransformation(-this.sampleSize));
        // Integer.MIN_VALUE is Glide's original-size marker, so no downscaling to a target size
        // happens here.
        Future submitFuture = imageRequest.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Intrinsics.checkNotNullExpressionValue(submitFuture, "submit(...)");
        // get() blocks the calling thread until the load ends; a failed load surfaces as
        // ExecutionException.
        Bitmap bitmap = (Bitmap) submitFuture.get();
        Logger2.INSTANCE.log(new BitmapInfoMessage(bitmap));
        Intrinsics.checkNotNullExpressionValue(bitmap, "also(...)");

        return bitmap;
    }

}
