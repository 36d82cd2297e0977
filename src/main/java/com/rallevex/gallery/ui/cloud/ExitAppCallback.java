/*
 * Dialog callback that ends the process when the user picks DONE1 and ignores any other action. It
 * keeps no state, so one shared INSTANCE serves every dialog.
 */
package com.rallevex.gallery.ui.cloud;

import action.ItemAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExitAppCallback extends Lambda implements Function1 {
  public static final ExitAppCallback INSTANCE = new ExitAppCallback();

  @Override
  public Object invoke(Object p1) { onExitDialogResult((ItemAction)p1);
    return Unit.INSTANCE; }

  ExitAppCallback() { super(1); }

  public final void onExitDialogResult(ItemAction it) { Intrinsics.checkNotNullParameter(it, "it");
    if (it == ItemAction.DONE1) {
      System.exit(0);
      // Reached only if System.exit were to return.
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }  }
}
