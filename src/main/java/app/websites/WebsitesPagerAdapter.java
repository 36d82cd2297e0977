/*
 * Backs a two-page ViewPager2. Page 0 is the common websites fragment and page 1 is the bookmarks
 * fragment. Each call to createFragment builds a new instance, which the pager's state adapter
 * keeps.
 */
package app.websites;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.web.CommonWebsitesFragment;
import app.web.WebBookmarksFragment;

public final class WebsitesPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public WebsitesPagerAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the bookmarks page, and with a count of 2 that can only
        // be position 1.
        return position == 0 ? new CommonWebsitesFragment() : new WebBookmarksFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
