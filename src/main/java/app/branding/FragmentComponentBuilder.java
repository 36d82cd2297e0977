package app.branding;

import androidx.fragment.app.Fragment;

/**
 * Builder of a fragment's component. Hilt's managers call fragment(Fragment), the graph sets it
 * through setFragment.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(Fragment fragment);

    @Override
    FragmentComponent build();

    @Override
    default FragmentComponentBuilder fragment(Fragment fragment) {
        return setFragment(fragment);
    }
}
