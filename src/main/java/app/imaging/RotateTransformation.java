/*
 * Glide transformation that rotates each decoded bitmap by a fixed angle and returns a new bitmap
 * sized to the rotated bounds.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RotateTransformation extends BitmapTransformation {

    private int degrees;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        Matrix matrix = new Matrix();
        // createBitmap re-fits the rotated result, so 90 degrees on a 400x300 source yields
        // 300x400; outWidth and outHeight are not applied.
        matrix.postRotate(this.degrees);
        // filter=true asks for bilinear filtering of the rotated pixels.
        Bitmap rotated = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
        return rotated;
    }
}
