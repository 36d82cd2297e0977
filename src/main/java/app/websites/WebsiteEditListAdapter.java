/*
 * Shows a mixed list of website items in a RecyclerView. Each item's getType() value is used
 * directly as the view type. Type 2 rows use one layout, type 10 rows are headers, and every other
 * type uses an editable row layout. Each non-header row reports clicks and long clicks, and both
 * non-header row kinds report delete taps, through one Function3 callback as (item, current
 * position, action). The isEditState function is shared by the adapter and its holders and is read
 * each time a row is bound. It decides whether delete buttons show, so a change only appears on
 * rows that are bound again.
 */
package app.websites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import action.ItemAction;

import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.web.WebsitesViewModel;

import app.databinding.AbstractWebHistoryHeadBinding;
import app.databinding.AbstractWebHistoryItemBinding;
import app.databinding.WebCommonWebsiteBinding;

import kotlin.jvm.functions.Function3;

import app.http.UserAgentGlideUrl;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.Iterator;

import app.locale.ClickDebounce;

import kotlin.ResultKt;
import kotlin.Unit;

import app.website.WebsiteItem;

public final class WebsiteEditListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Called as (item, absolute adapter position, action), where the action is CLICK, LONG_CLICK
     * or DELETE; non-header rows can send all three.
     */
    private final Function3 callback;

    /**
     * Returns a Boolean that is read on every bind, so the delete buttons follow its value only
     * when rows are rebound.
     */
    private final kotlin.jvm.functions.Function0 isEditState;

    /**
     * Passed to editable rows so that favicon requests they build carry this user agent.
     */
    private final String userAgent;

    /**
     * Matches rows for ListAdapter's diffing, and casts both arguments to WebsiteItem.
     */
    private static final class EditableWebsiteDiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((WebsiteItem) oldItem, (WebsiteItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((WebsiteItem) oldItem, (WebsiteItem) newItem);
        }

        /**
         * Two rows are the same item only when the whole WebsiteItem is equal. A change to any
         * equality-relevant field is therefore diffed as a removal plus an insertion rather than
         * an update.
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
     * Shows the name, URL and icon of a non-header row whose type is not 2, plus a delete button
     * that only shows in edit state.
     */
    static final class EditableWebsiteItemViewHolder extends RecyclerView.ViewHolder {

        private final AbstractWebHistoryItemBinding binding;

        private final kotlin.jvm.functions.Function0 isEditState;

        private final String userAgent;

        public EditableWebsiteItemViewHolder(String userAgent, kotlin.jvm.functions.Function0 isEditState, AbstractWebHistoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(userAgent, "userAgent");
            Intrinsics.checkNotNullParameter(isEditState, "isEditState");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.userAgent = userAgent;
            this.isEditState = isEditState;
            this.binding = binding;
        }

        public final AbstractWebHistoryItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Loads the stored favicon path, or the site's own favicon when that path is empty, and
         * falls back to the default drawable if building the request fails.
         */
        public final void bind(WebsiteItem data, int i2, int i3) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.tvName.setText(data.getName());
            this.binding.tvUrl.setText(data.getUrl());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.binding.ivIcon);
            Object result;
            try {
                // Any exception from here to the load, such as new URL rejecting a malformed
                // address, goes to the catch below instead of crashing the bind.
                String icon = data.getFaviconPath();
                // Without a stored icon, load the site's favicon instead
                result = ug.m_2.b(requestManager.load(icon.length() == 0
                        ? new UserAgentGlideUrl("https://" + new URL(data.getUrl()).getHost() + "/favicon.ico", this.userAgent)
                        : icon));
            } catch (Throwable th) {
                // Wraps the exception as a failure value, so the next steps fall back to the
                // default icon.
                result = ug.m_2.b(ResultKt.createFailure(th));
            }
            // When request ends up null, the default drawable is loaded in its place, and either
            // way the default drawable is also the placeholder shown while loading.
            com.bumptech.glide.request.BaseRequestOptions request = (com.bumptech.glide.RequestBuilder) (ug.m_2.f(result) ? null : result);
            ((com.bumptech.glide.RequestBuilder) (request == null ? requestManager.load(Integer.valueOf(R.drawable.ic_web_website_icon_def)) : request)
                    .placeholder(R.drawable.ic_web_website_icon_def)).into(this.binding.ivIcon);
            // GONE rather than INVISIBLE, so the row takes no space for the button outside edit
            // state.
            this.binding.btnDelete.setVisibility(((Boolean) this.isEditState.invoke()).booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds a type 10 header row; it has no bind step and onBindViewHolder attaches no listeners
     * to it.
     */
    private static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        private final AbstractWebHistoryHeadBinding binding;

        public PlaceholderViewHolder(AbstractWebHistoryHeadBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Shows type 2 rows, whose icon comes from the view model's fixed website list rather than
     * from the network.
     */
    static final class WebsiteViewHolder extends RecyclerView.ViewHolder {

        private final WebCommonWebsiteBinding binding;

        private final kotlin.jvm.functions.Function0 isEditState;

        public WebsiteViewHolder(kotlin.jvm.functions.Function0 isEditState, WebCommonWebsiteBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(isEditState, "isEditState");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.isEditState = isEditState;
            this.binding = binding;
        }

        public final WebCommonWebsiteBinding getBinding() {
            return this.binding;
        }

        /**
         * The title and icon come from the item, and the delete button shows only while
         * isEditState returns true.
         */
        public final void bind(WebsiteItem data, int i2, int i3) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.tvTitle.setText(data.getName());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.binding.iconImage);
            Object iconId;
            if (data.getType() == 2) {
                // Type 2 items take their drawable from the view model's (url, drawable) pairs
                Iterator iterator = ((Iterable) WebsitesViewModel.Companion.getWebsites()).iterator();
                // Only the first entry whose second value equals the item URL is used; later
                // duplicates are ignored.
                Object match = null;
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((kotlin.Triple) candidate).getSecond(), data.getUrl())) {
                        match = candidate;
                        break;
                    }
                }
                // If no entry matches, the default drawable is used, and error() also shows that
                // drawable if loading the chosen resource fails.
                kotlin.Triple websiteRecord = (kotlin.Triple) match;
                iconId = websiteRecord != null
                        ? Integer.valueOf(((Number) websiteRecord.getThird()).intValue())
                        : Integer.valueOf(R.drawable.ic_web_website_icon_def);
            } else {
                iconId = data.getFaviconPath();
            }
            ((com.bumptech.glide.RequestBuilder) requestManager.load(iconId).error(R.drawable.ic_web_website_icon_def)).into(this.binding.iconImage);
            View view = this.binding.btnDelete;
            Intrinsics.checkNotNullExpressionValue(view, "btnDelete");
            view.setVisibility(((Boolean) this.isEditState.invoke()).booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The diff callback is handed to ListAdapter here, so list updates go through submitList and
     * are diffed by item equality and URL.
     */
    public WebsiteEditListAdapter(String userAgent, kotlin.jvm.functions.Function0 isEditState, Function3<WebsiteItem, Integer, ItemAction, kotlin.Unit> callback) {
        super(new EditableWebsiteDiffCallback());
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(isEditState, "isEditState");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.userAgent = userAgent;
        this.isEditState = isEditState;
        this.callback = callback;
    }

    /**
     * Reads the position when the long click happens, not when the row was bound, so the item
     * reported is the one shown at that moment.
     */
    private static final boolean onItemLongClick(WebsiteEditListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function3 listener = adapter.callback;
        // Guards against a holder that has no valid position, which getAbsoluteAdapterPosition
        // reports as a negative value, and against a stale index. For example, if the list has 3
        // items, position 3 is ignored. The event is still consumed by returning true.
        if (holder.getAbsoluteAdapterPosition() < 0 || adapter.getCurrentList().size() <= holder.getAbsoluteAdapterPosition()) {
            return true;
        }
        Object objD = adapter.getItem(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
        listener.invoke(objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.LONG_CLICK);
        return true;
    }

    /**
     * Using the item's own type as the view type keeps each holder pool tied to one layout, so a
     * holder cast in onBindViewHolder matches its layout.
     */
    @Override
    public int getItemViewType(int position) {
        return ((WebsiteItem) getItem(position)).getType();
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always calls the current
     * callback. Each listener reads the position when it fires, which keeps it correct after items
     * move.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final WebsiteItem websiteItem = (WebsiteItem) getItem(position);
        // Header rows (type 10) take no clicks
        if (websiteItem.getType() != 10) {
            // Drops taps when the holder's position is negative or past the end of the current
            // list, as in onItemLongClick.
            ClickDebounce.click(holder.itemView, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                if (holder.getAbsoluteAdapterPosition() >= 0 && getCurrentList().size() > holder.getAbsoluteAdapterPosition()) {
                    Object objD = getItem(holder.getAbsoluteAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
                    callback.invoke(objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.CLICK);
                }
                return Unit.INSTANCE;
            });
            // A method reference to the static helper, which gets this adapter and the holder
            // passed in explicitly.
            holder.itemView.setOnLongClickListener(view -> onItemLongClick(this, holder, view));
        }
        // The cast is valid because onCreateViewHolder builds a WebsiteViewHolder for view type 2,
        // and the view type is the item's type.
        if (websiteItem.getType() == 2) {
            WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) holder;
            Intrinsics.checkNotNull(websiteItem);
            websiteViewHolder.bind(websiteItem, position, getItemCount());
            ClickDebounce.click(websiteViewHolder.getBinding().btnDelete, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                if (holder.getAbsoluteAdapterPosition() >= 0 && getCurrentList().size() > holder.getAbsoluteAdapterPosition()) {
                    Object objD = getItem(holder.getAbsoluteAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
                    callback.invoke(objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.DELETE);
                }
                return Unit.INSTANCE;
            });
        }
        // Type 0 rows are bound through the editable holder, and their delete button sends DELETE
        // with the current position.
        if (websiteItem.getType() == 0) {
            EditableWebsiteItemViewHolder editableWebsiteItemViewHolder = (EditableWebsiteItemViewHolder) holder;
            Intrinsics.checkNotNull(websiteItem);
            editableWebsiteItemViewHolder.bind(websiteItem, position, getItemCount());
            ClickDebounce.click(editableWebsiteItemViewHolder.getBinding().btnDelete, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                if (holder.getAbsoluteAdapterPosition() >= 0 && getCurrentList().size() > holder.getAbsoluteAdapterPosition()) {
                    Object objD = getItem(holder.getAbsoluteAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(objD, "getItem(...)");
                    callback.invoke(objD, Integer.valueOf(holder.getAbsoluteAdapterPosition()), ItemAction.DELETE);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The viewType here is WebsiteItem.getType() from getItemViewType, so the branches below match
     * the casts in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 2) {
            WebCommonWebsiteBinding webCommonWebsiteBindingInflate = WebCommonWebsiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(webCommonWebsiteBindingInflate, "inflate(...)");
            return new WebsiteViewHolder(this.isEditState, webCommonWebsiteBindingInflate);
        }
        // Any type other than 2 and 10 gets the editable row layout, and type 10 falls through to
        // the header below.
        if (viewType != 10) {
            AbstractWebHistoryItemBinding abstractWebHistoryItemBindingInflate = AbstractWebHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(abstractWebHistoryItemBindingInflate, "inflate(...)");
            return new EditableWebsiteItemViewHolder(this.userAgent, this.isEditState, abstractWebHistoryItemBindingInflate);
        }
        AbstractWebHistoryHeadBinding abstractWebHistoryHeadBindingInflate = AbstractWebHistoryHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(abstractWebHistoryHeadBindingInflate, "inflate(...)");
        return new PlaceholderViewHolder(abstractWebHistoryHeadBindingInflate);
    }
}
