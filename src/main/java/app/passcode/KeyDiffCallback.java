/*
 * Tells ListAdapter's diffing how to match keypad entries: equal keys mean the same slot, and full
 * equals means the content is unchanged.
 */
package app.passcode;

import androidx.recyclerview.widget.DiffUtil;

import app.keypad.KeypadItem;
import kotlin.jvm.internal.Intrinsics;

final class KeyDiffCallback extends DiffUtil.ItemCallback<KeypadItem> {
    @Override
    public boolean areContentsTheSame(KeypadItem oldItem, KeypadItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(KeypadItem oldItem, KeypadItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A changed entry with the same key is rebound in place, not removed and inserted.
        return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
    }
}
