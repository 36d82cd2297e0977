/*
 * Shows keypad entries as buttons in a RecyclerView and diffs list updates with KeyDiffCallback.
 * The adapter passes its style supplier and click callback to every holder it creates. A holder
 * reads the PasswordUiStyle once, at creation. On each bind it sets the text colour, then shows
 * either the key text or an icon background depending on the key. Clicks on any key except "."
 * reach the callback with the clicked view and its entry.
 */
package app.passcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonItemBinding;
import app.keypad.KeypadItem;
import app.settings.PasswordUiStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadAdapter extends ListAdapter<KeypadItem, RecyclerView.ViewHolder> {
    /**
     * Invoked once per created holder; its result must be a PasswordUiStyle, or the cast in
     * KeyViewHolder throws ClassCastException.
     */
    private final Function0<?> uiStyle;
    /**
     * Receives the clicked view and its entry; its return value is ignored.
     */
    private final Function2<? super View, ? super KeypadItem, ?> callback;

    public KeypadAdapter(Function0<?> uiStyle, Function2<? super View, ? super KeypadItem, ?> callback) {
        super(new KeyDiffCallback());
        Intrinsics.checkNotNullParameter(uiStyle, "uiStyle");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.uiStyle = uiStyle;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        KeypadItem keypadItem = getItem(position);
        // The cast holds because every holder comes from onCreateViewHolder below, and viewType is
        // never used to pick another layout.
        KeyViewHolder itemHolder = (KeyViewHolder) holder;
        Intrinsics.checkNotNull(keypadItem);
        itemHolder.bind(keypadItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the item view itself.
        ButtonItemBinding inflate = ButtonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new KeyViewHolder(inflate, uiStyle, callback);
    }

    public static final class KeyViewHolder extends RecyclerView.ViewHolder {
        private final ButtonItemBinding binding;
        private final Function2<? super View, ? super KeypadItem, ?> callback;
        /**
         * Fixed when the holder is built, so a new style from the supplier reaches only holders
         * created afterwards; existing holders keep the old one.
         */
        private final PasswordUiStyle style;

        public KeyViewHolder(ButtonItemBinding binding, Function0<?> getUiStyle, Function2<? super View, ? super KeypadItem, ?> callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(getUiStyle, "getUiStyle");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding;
            this.callback = callback;
            this.style = (PasswordUiStyle) getUiStyle.invoke();
        }

        // "." marks an empty key that ignores clicks
        private static void onKeyClick(final KeypadItem keypadItem, final KeyViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(keypadItem, "$data");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (!Intrinsics.areEqual(keypadItem.getKey(), ".")) {
                Function2<? super View, ? super KeypadItem, ?> coroutineBlock = this$0.callback;
                // The listener passes a non-null view, so this check only guards the callback's
                // non-null contract.
                Intrinsics.checkNotNull(view);
                coroutineBlock.invoke(view, keypadItem);
            }
        }

        public final void bind(final KeypadItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            final AppCompatButton button = this.binding.keyButton;
            // Replacing the listener on every bind makes a recycled holder report its current
            // entry, not the one it was first bound to.
            button.setOnClickListener(v -> onKeyClick(data, this, v));
            Intrinsics.checkNotNull(button);
            // getKeyboardColor returns a colour resource id, which ContextCompat resolves against
            // the button's context.
            int colorRes = this.style.getKeyboardColor();
            button.setTextColor(androidx.core.content.ContextCompat.getColor(button.getContext(), colorRes));
            String key = data.getKey();
            // A one-character string's hashCode is its char code, so 46, 68 and 83 are the hashes
            // of ".", "D" and "S"; each equals check guards against longer strings with the same
            // hash.
            switch (key.hashCode()) {
                case 46:
                    if (key.equals(".")) {
                        // An empty slot shows no text and no background, so it stays blank and,
                        // through onKeyClick, ignores clicks.
                        button.setText("");
                        button.setBackground(null);
                        return;
                    }
                    break;
                case 68:
                    if (key.equals("D")) {
                        // "D" uses the icon at index 0, so getKeyboardIcons must hold at least one
                        // entry, or get throws IndexOutOfBoundsException.
                        button.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), ((Number) this.style.getKeyboardIcons().get(0)).intValue()));
                        button.setText("");
                        return;
                    }
                    break;
                case 83:
                    if (key.equals("S")) {
                        // "S" uses index 1, so this key needs at least two icon entries.
                        button.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), ((Number) this.style.getKeyboardIcons().get(1)).intValue()));
                        button.setText("");
                        return;
                    }
                    break;
            }
            button.setText(data.getKey());
            // Index 2 is the background for ordinary keys, used only when the list has more than
            // two entries and that entry is nonzero. For example, a two-entry list clears the
            // background to null, which also removes any icon left over from a recycled "D" or "S"
            // holder.
            button.setBackground((this.style.getKeyboardIcons().size() > 2) && (((Number) this.style.getKeyboardIcons().get(2)).intValue() != 0) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), ((Number) this.style.getKeyboardIcons().get(2)).intValue()) : null);
        }
    }
}
