/*
 * Builds a debug log line for a decoded bitmap only when invoked, so the string costs nothing
 * unless the logger actually calls it.
 */
package app.imaging;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BitmapInfoMessage extends Lambda implements Function0 {

    final Bitmap bitmap;

    BitmapInfoMessage(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = new StringBuilder("OriginalImageDecoder----------decode -1- ");
        sb.append(System.currentTimeMillis()).append("  ").append(Thread.currentThread().getName()).append("  ");
        Bitmap bitmap = this.bitmap;
        // A null bitmap prints "null" for both width and height instead of throwing.
        sb.append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null).append("  ");
        Bitmap bitmap2 = this.bitmap;
        sb.append(bitmap2 != null ? Integer.valueOf(bitmap2.getHeight()) : null);
        return sb.toString();
    }
}
