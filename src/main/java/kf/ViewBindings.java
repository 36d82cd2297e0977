/*
 * Static helpers for data binding layouts: a minutes-and-seconds duration label, Glide image
 * loading from a URI string, and visibility from a boolean.
 */
package kf;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ViewBindings {
   public static final ViewBindings INSTANCE;

   private ViewBindings() {
   }

   public static final void formatDuration(AppCompatTextView view, long durationMs) {
      Intrinsics.checkNotNullParameter(view, "view");
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      // Seconds are the whole seconds modulo 60, so 125000 ms gives 125 seconds and prints 05. The
      // first field has no modulo, so it can grow past two digits.
      String text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{durationMs / (long)'\uea60', durationMs / (long)1000 % (long)60}, 2));
      Intrinsics.checkNotNullExpressionValue(text, "format(...)");
      view.setText((CharSequence)text);
   }

   public static final void loadImage(ImageView view, String uri) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(uri, "uri");
      // Glide ties the request to the view's lifecycle and replaces any earlier load into the same
      // view.
      Glide.with(view).load(uri).into(view);
   }

   /**
    * Hidden views use GONE, not INVISIBLE, so they also give up their layout space.
    */
   public static final void setVisible(View view, boolean visible) {
      Intrinsics.checkNotNullParameter(view, "view");
      if (visible) {
         view.setVisibility(View.VISIBLE);
      } else {
         view.setVisibility(View.GONE);
      }
   }

   static {
      // A single instance is created in the static initializer; the methods are static, so callers
      // need not use it.
      ViewBindings instance = new ViewBindings();
      INSTANCE = instance;
   }
}
