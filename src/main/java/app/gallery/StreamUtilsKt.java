package app.gallery;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtilsKt {
   // Copies the whole stream; stops early once the callback returns true for the bytes copied so far.
   public static final long copyTo(InputStream input, OutputStream out, int bufferSize, Function1 onProgress) throws IOException {
      // The callback gets the running total after each write; total counts only bytes written to
      // out.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "<this>");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
      byte[] buffer = new byte[bufferSize];
      int read = input.read(buffer);
      long total = 0L;

      while (read >= 0) {
         out.write(buffer, 0, read);
         total += (long)read;
         read = input.read(buffer);
         boolean stop;
         if (onProgress != null) {
            stop = (Boolean)onProgress.invoke(total);
         } else {
            stop = false;
         }

         if (stop) {
            break;
         }
      }

      // A stop returns the bytes written so far; otherwise it returns the full stream length.
      return total;
   }

   // Uses an 8192 byte buffer when bit 2 of the mask is set.
   public static long copyTo$default(InputStream input, OutputStream out, int bufferSize, Function1 onProgress, int mask, Object marker) throws IOException {
      if ((mask & 2) != 0) {
         bufferSize = 8192;
      }

      return copyTo(input, out, bufferSize, onProgress);
   }
}
