/*
 * Supplies one preview fragment per IntruderItem for a ViewPager2, choosing the fragment class
 * from the item's MediaType and two PreviewConfig switches. Page identity is the item's hashCode:
 * getItemId returns it and containsItem searches the list for it. This lets the pager keep or
 * discard fragment state when the list is replaced.
 */
package com.rallevex.media.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.media2.MediaItem2;
import app.media2.MediaType;
import app.player.ui.PreviewConfig;

import app.adapter.IntruderItem;

public final class MediaPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    private List<IntruderItem> items;
    private final PreviewConfig option;

    public MediaPagerAdapter(FragmentActivity activity, PreviewConfig option, List<IntruderItem> items) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(items, "list");
        this.option = option;
        this.items = items;
    }

    public final List<IntruderItem> getItems() {
        return items;
    }

    /**
     * Swaps the backing list without notifying the pager, so callers must trigger a data-set
     * change for new pages to appear.
     */
    public final void setItems(List<IntruderItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // AD items get the ad fragment. VIDEO items get MediaPreviewVideoFragment2 when
        // getUseVideoFragment2 is true, else MediaPreviewVideoFragment. Every other type is shown
        // as an image, by HdImagePreviewFragment when getUseHdImagePreview is true, else by
        // ImagePreviewFragment. Example: a VIDEO item with getUseVideoFragment2 false gets
        // MediaPreviewVideoFragment.
        return ((MediaItem2) ((IntruderItem) items.get(position)).getContent()).getType() == MediaType.AD
                ? AdPreviewFragment.Companion.newInstance()
                : ((MediaItem2) ((IntruderItem) items.get(position)).getContent()).getType() == MediaType.VIDEO
                ? (option.getUseVideoFragment2()
                ? MediaPreviewVideoFragment2.Companion.newInstance(
                (MediaItem2) ((IntruderItem) items.get(position)).getContent())
                : MediaPreviewVideoFragment.Companion.newInstance(
                (MediaItem2) ((IntruderItem) ((List) items).get(position)).getContent()))
                : (option.getUseHdImagePreview()
                ? HdImagePreviewFragment.Companion.newInstance(
                (MediaItem2) ((IntruderItem) ((List) items).get(position)).getContent())
                : ImagePreviewFragment.Companion.newInstance(
                (MediaItem2) ((IntruderItem) ((List) items).get(position)).getContent()));
    }

    @Override
    public long getItemId(int position) {
        // The item id is the IntruderItem hash code widened to long, and containsItem matches against the
        // same value.
        return ((IntruderItem)items.get(position)).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan comparing each item's hashCode, widened to long, with itemId. The first
        // match returns true, and an empty list gives false. Items with equal hashCodes share one
        // id.
        Iterator iterator = items.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                IntruderItem item = (IntruderItem)element;
                if (!(item.hashCode() == itemId)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        return found != null;
    }
}
