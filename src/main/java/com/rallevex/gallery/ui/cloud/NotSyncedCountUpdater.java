/*
 * Writes a count delivered by the view model into a text view, formatted through the
 * cloud_sync_not_synchronized_num string.
 */
package com.rallevex.gallery.ui.cloud;

import androidx.appcompat.widget.AppCompatTextView;

import com.rallevex.gallery.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotSyncedCountUpdater extends Lambda implements Function1 {
  final AppCompatTextView view;
  final CloudSyncActivity activity;

  NotSyncedCountUpdater(AppCompatTextView view, CloudSyncActivity activity) { super(1);
    this.view = view;
    this.activity = activity; }

  /**
   * The value arrives as a Number and is narrowed to int; for example, 42 fills the string's
   * format argument with 42.
   */
  @Override
  public Object invoke(Object p1) { setNotSyncedCount(((Number)p1).intValue());
    return Unit.INSTANCE; }

  public final void setNotSyncedCount(int it) { view.setText((CharSequence)activity.getString(R.string.cloud_sync_not_synchronized_num, new Object[] { Integer.valueOf(it) })); }
}
