/*
 * Acts on the revoke-authorization confirmation; only DONE1 does anything.
 */
package com.rallevex.gallery.ui.cloud;

import action.ItemAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RevokeAuthCallback extends Lambda implements Function1 {
  final CloudSyncActivity activity;

  RevokeAuthCallback(CloudSyncActivity activity) { super(1);
    this.activity = activity; }

  @Override
  public Object invoke(Object p1) { onRevokeDialogResult((ItemAction)p1);
    return Unit.INSTANCE; }

  public final void onRevokeDialogResult(ItemAction it) { Intrinsics.checkNotNullParameter(it, "it");
    if (it == ItemAction.DONE1)
      if (activity.getCloudSyncContext().logoutIfActive()) {
        activity.finish();
      } else {
        activity.getCloudSyncContext().logout();
      }   }
}
