/*
 * Preview screen that lazily obtains a MediaPreviewViewModel scoped to this activity and shows its
 * results list through the host's showItems. The three provider objects given to ViewModelLazy
 * supply the store, the factory and the creation extras. The ViewModel is created on the first
 * getViewModel call. observeViewModel wraps every emitted element in an IntruderItem before
 * display.
 */
package com.rallevex.media.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import app.adapter.IntruderItem;

public final class MediaPreviewActivity extends MediaPreviewHost {

    private final Lazy viewModel;

    public MediaPreviewActivity() {
        kotlin.jvm.functions.Function0 factoryProducer = new DefaultFactoryProvider(this);
        // Nothing is created here; ViewModelLazy runs the providers only when getValue is first
        // called.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MediaPreviewViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    private final MediaPreviewViewModel getViewModel() {
        return (MediaPreviewViewModel)this.viewModel.getValue();
    }

    @Override
    public String getPageName() {
        return "其他文件预览页";
    }

    @Override
    public boolean shouldFinishOnStart() {
        return false;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData results = this.getViewModel().getResults();
        // Wraps every received element in an IntruderItem and shows the list
        final class ItemsCallback extends Lambda implements Function1 {
            ItemsCallback() {
                super(1);
            }

            public final void onItems(List list) {
                MediaPreviewHost host = MediaPreviewActivity.this;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                Iterable source = (Iterable) list;
                // Pre-sizes to the list size, or to 10 for an Iterable that is not a Collection. A
                // null emission fails at the checkNotNull above.
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                for (Object item : source) {
                    items.add(new IntruderItem(item));
                }
                host.showItems(items);
            }

            @Override
            public Object invoke(Object value) {
                onItems((List) value);
                return Unit.INSTANCE;
            }
        }
        // The observer is bound to this activity's lifecycle, so updates arrive only while the
        // activity is active and the observer is removed on destroy.
        results.observe(this, new LiveDataObserver(new ItemsCallback()));
    }
}
