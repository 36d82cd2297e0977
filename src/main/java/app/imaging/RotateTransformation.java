package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import ih.l_2;

import java.security.MessageDigest;

import y6.h_2;

public final class RotateTransformation extends h_2 {

    private int degrees;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        l_2.g(messageDigest, "messageDigest");
    }

    @Override
    protected Bitmap c(s6.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        l_2.g(pool, "pool");
        l_2.g(toTransform, "toTransform");
        Matrix matrix = new Matrix();
        matrix.postRotate(this.degrees);
        // The output size is the bounding box of the rotated image, and outWidth and outHeight are
        // ignored. For example, 100x50 rotated by 90 becomes 50x100. The final true turns on
        // filtering.
        Bitmap rotated = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        l_2.f(rotated, "createBitmap(...)");
        return rotated;
    }
}
