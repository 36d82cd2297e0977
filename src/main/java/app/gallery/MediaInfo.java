/*
 * Reads media metadata: a video's duration and pixel size through MediaMetadataRetriever, and an
 * image's pixel size through a bounds-only BitmapFactory decode. The single shared INSTANCE holds
 * no state, so calls are independent. Each video method creates its own retriever and releases it
 * in a finally block before parsing. Any metadata value that is missing or unreadable becomes the
 * text "0" before parsing, so a failed read gives zeros rather than an exception.
 */
package app.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.io.InputStream;

public final class MediaInfo {
   public static final MediaInfo INSTANCE = new MediaInfo();

   private MediaInfo() {
   }

   /**
    * Returns the duration in milliseconds. A null uri skips setDataSource, and whatever
    * extractMetadata then returns or throws ends as null and so as 0.
    */
   public final long getDurationMs(Context context, Uri uri) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         String duration = null;
         try {
            if (uri != null) {
               retriever.setDataSource(context, uri);
            }

            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
         } catch (Exception e) {
            // An unreadable source counts as zero length
            duration = null;
         } finally {
            // Runs on both success and failure, so the retriever is freed before the string is
            // parsed.
            retriever.release();
         }

         String durationText = duration;
         if (duration == null) {
            durationText = "0";
         }

         // A stored value of "12345" returns 12345L; a missing one returns 0.
         return Long.parseLong(durationText);
      } catch (Throwable thrown) {
         // Routes any throwable, checked or not, out of the method unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * Returns (width, height) as Integers. Each value falls back to 0 on its own: if the width was
    * read as "1920" and the height read then failed, the result is (1920, 0).
    */
   public final Pair getVideoSize(Context context, Uri uri) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         String height = null;
         String width = null;

         try {
            if (uri != null) {
               retriever.setDataSource(context, uri);
            }

            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
         } catch (Exception e) {
            // Missing values fall back to 0 below
         } finally {
            retriever.release();
         }

         String widthText = width;
         if (width == null) {
            widthText = "0";
         }

         int widthValue = Integer.parseInt(widthText);
         String heightText = height;
         if (height == null) {
            heightText = "0";
         }

         return TuplesKt.to(widthValue, Integer.parseInt(heightText));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns (width, height) read from the image header at path, or (0, 0) when no stream is
    * returned or the size can't be read.
    */
   public final Pair getImageSize(Context context, String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Only the header is parsed and no pixel memory is allocated; the result lands in outWidth
      // and outHeight.
      options.inJustDecodeBounds = true;
      InputStream stream = HttpModel.INSTANCE.openInputStream(path, context);
      if (stream != null) {
         try {
            BitmapFactory.decodeStream(stream, null, options);
         } catch (Throwable e) {
            try {
               // The stream is closed before the error propagates; closeFinally adds any close
               // failure to e as a suppressed exception.
               throw e;
            } finally {
               kotlin.io.CloseableKt.closeFinally(stream, e);
            }
         }

         // Closes the stream after a decode that did not throw.
         kotlin.io.CloseableKt.closeFinally(stream, null);
      }

      int outWidth = options.outWidth;
      // outWidth is 0 when there was no stream and -1 after a failed decode; either way both
      // values are reported as 0.
      if (outWidth <= 0) {
         return TuplesKt.to(0, 0);
      } else {
         return TuplesKt.to(outWidth, options.outHeight);
      }
   }

   // Lets checked exceptions from release() pass through without being declared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast performs no check at run time. Declaring a RuntimeException return lets
      // callers write "throw rethrow(...)", so the compiler treats that branch as ending.
      throw (T) thrown;
   }
}
