/*
 * Shows website bookmarks in a RecyclerView, with every row using one layout whatever its type.
 * Each row shows the name, the URL and an icon. The icon is the stored favicon path or, when that
 * path is empty, the site's own favicon fetched with the given user agent. Clicks and long clicks
 * go to one Function3 callback with the item, its current position and the action. List updates go
 * through ListAdapter and are diffed by item equality and URL.
 */
package app.websites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import action.ItemAction;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;

import app.databinding.WebBookmarkItemBinding;

import kotlin.jvm.functions.Function3;

import app.http.UserAgentGlideUrl;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

import app.locale.ClickDebounce;

import kotlin.ResultKt;
import kotlin.Unit;

import app.website.WebsiteItem;

public final class WebsiteListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Called as (item, absolute adapter position, action) with CLICK or LONG_CLICK.
     */
    private final Function3<WebsiteItem, Integer, ItemAction, kotlin.Unit> callback;

    private final String userAgent;

    /**
     * Casts both arguments to WebsiteItem, so the list must hold only WebsiteItem objects.
     */
    private static final class WebsiteDiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((WebsiteItem) oldItem, (WebsiteItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((WebsiteItem) oldItem, (WebsiteItem) newItem);
        }

        /**
         * Whole-item equality decides identity, so an item whose equality-relevant fields change
         * is diffed as removed and re-added.
         */
        public boolean areItemsTheSame(WebsiteItem oldItem, WebsiteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Reached only for items already judged equal, and it compares just the URLs.
         */
        public boolean areContentsTheSame(WebsiteItem oldItem, WebsiteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl());
        }
    }

    /**
     * Holds one bookmark row and the user agent used for favicon requests.
     */
    static final class WebsiteItemViewHolder extends RecyclerView.ViewHolder {

        private final WebBookmarkItemBinding binding;

        private final String userAgent;

        public WebsiteItemViewHolder(String userAgent, WebBookmarkItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(userAgent, "userAgent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.userAgent = userAgent;
            this.binding = binding;
        }

        public final void bind(WebsiteItem data, int i2, int i3) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.tvName.setText(data.getName());
            this.binding.tvUrl.setText(data.getUrl());
            com.bumptech.glide.RequestManager requestManager = Glide.with(this.binding.ivIcon);
            Object result;
            try {
                // An empty path leads to a request for the favicon at the root of the URL's host
                // over https. A null path or a malformed URL throws here, and the catch below
                // handles it.
                String icon = data.getFaviconPath();
                // Without a stored icon, load the site's favicon instead
                result = ug.m_2.b(requestManager.load(icon.length() == 0
                        ? new UserAgentGlideUrl("https://" + new URL(data.getUrl()).getHost() + "/favicon.ico", this.userAgent)
                        : icon));
            } catch (Throwable th) {
                // Turns the exception into a failure value, so the default icon is loaded instead.
                result = ug.m_2.b(ResultKt.createFailure(th));
            }
            // A failed result becomes null, so the default drawable is loaded instead; either way
            // placeholder also gets the default.
            com.bumptech.glide.request.BaseRequestOptions request = (com.bumptech.glide.RequestBuilder) (ug.m_2.f(result) ? null : result);
            ((com.bumptech.glide.RequestBuilder) (request == null ? requestManager.load(Integer.valueOf(R.drawable.ic_web_website_icon_def)) : request)
                    .placeholder(R.drawable.ic_web_website_icon_def)).into(this.binding.ivIcon);
        }
    }

    /**
     * The user agent is passed on to every holder this adapter creates.
     */
    public WebsiteListAdapter(String userAgent, Function3<WebsiteItem, Integer, ItemAction, kotlin.Unit> callback) {
        super(new WebsiteDiffCallback());
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.userAgent = userAgent;
        this.callback = callback;
    }

    /**
     * Reads the position when the long click happens, so the item reported is the one shown at
     * that moment.
     */
    private static final boolean onItemLongClick(WebsiteListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function3<WebsiteItem, Integer, ItemAction, kotlin.Unit> listener = adapter.callback;
        // Negative or out-of-range positions, such as index 5 in a list of 5, are skipped but
        // still consumed by returning true.
        if (holder.getAbsoluteAdapterPosition() < 0 || adapter.getCurrentList().size() <= holder.getAbsoluteAdapterPosition()) {
            return true;
        }
        Object objD = adapter.getItem(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
        listener.invoke((WebsiteItem) objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.LONG_CLICK);
        return true;
    }

    /**
     * The listeners are set again on each bind, so recycled holders never keep stale handlers, and
     * they read the position only when the tap happens.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((WebsiteItemViewHolder) holder).bind((WebsiteItem) getItem(position), position, getItemCount());
        // Sends CLICK only when the holder's current position is inside the current list.
        ClickDebounce.click(holder.itemView, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            if (holder.getAbsoluteAdapterPosition() >= 0 && getCurrentList().size() > holder.getAbsoluteAdapterPosition()) {
                Object objD = getItem(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
                callback.invoke((WebsiteItem) objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.CLICK);
            }
            return Unit.INSTANCE;
        });
        // Uses the static helper, passing this adapter and the holder explicitly.
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(this, holder, view));
    }

    /**
     * Ignores viewType because every row uses the bookmark layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WebBookmarkItemBinding webBookmarkItemBindingInflate = WebBookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(webBookmarkItemBindingInflate, "inflate(...)");
        return new WebsiteItemViewHolder(this.userAgent, webBookmarkItemBindingInflate);
    }
}
