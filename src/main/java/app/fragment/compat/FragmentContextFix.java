/*
 * Reads an optional Boolean flag bound into the application's Hilt component to decide whether a
 * fragment context fix is disabled, and rejects more than one binding of it.
 */
package app.fragment.compat;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Set;

import dagger.hilt.internal.Preconditions;

public abstract class FragmentContextFix {
    public static final boolean isFragmentGetContextFixDisabled(Context context) {
        FragmentContextFlags components = (FragmentContextFlags) EntryPointAccessors.fromApplication(context, FragmentContextFlags.class);
        Set<Boolean> flags = components.getFlags();
        // A set larger than one means the flag was bound twice, and checkState throws instead of
        // picking one value.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a bound flag the result defaults to true.
        return flags.isEmpty() ? true : flags.iterator().next().booleanValue();
    }

    public interface FragmentContextFlags {

        Set<Boolean> getFlags();
    }
}
