/*
 * Fills one list row from an IntruderItem that wraps an Intruder. The binding is created lazily,
 * the photo is loaded from the record's path with Glide, and the creation time is shown twice:
 * with the localized date pattern from resources and as 24-hour time.
 */
package app.security.intruder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallevex.base.view.SwipeRecyclerview;
import com.rallevex.gallery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.adapter.IntruderItem;
import app.databinding.AbstractCardBinding;
import app.intruder.Intruder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Swipeable row of one intruder record: the captured photo with the date and time it was taken.
 */
public final class IntruderViewHolder extends SwipeRecyclerview.SwipeViewHolder {

    /**
     * DataBindingUtil.bind runs only on the first getBinding call, and it returns null when
     * itemView's layout has no generated binding. That case fails here with a clear message
     * instead of later, at the cast.
     */
    private final Lazy binding = LazyKt.lazy(() -> {
        ViewDataBinding result = DataBindingUtil.bind(itemView);
        if (result == null) {
            throw new IllegalArgumentException("cannot find the matched layout.");
        }
        return result;
    });

    public IntruderViewHolder(View view) {
        super(view);
    }

    public AbstractCardBinding getBinding() {
        return (AbstractCardBinding) binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int count) {
        // Any item other than an IntruderItem holding an Intruder throws ClassCastException here.
        Intruder intruder = (Intruder) ((IntruderItem) data).getData();
        AbstractCardBinding itemBinding = getBinding();
        Glide.with(itemBinding.ivIcon).load(intruder.getPath()).into(itemBinding.ivIcon);
        Date time = new Date(intruder.getCreateTime());
        itemBinding.tvTitle.setText(new SimpleDateFormat(itemView.getContext().getString(R.string.sys_album_data_word_format), Locale.getDefault()).format(time));
        itemBinding.tvSubtitle.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time));
    }
}
