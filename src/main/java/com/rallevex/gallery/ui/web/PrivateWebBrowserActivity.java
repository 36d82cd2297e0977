/*
 * Browser screen built on BrowserActivity. Pages and bookmarks are stored through a lazily created
 * WebsitesViewModel, colors and icons come from ThemeManager, events are logged under
 * webBrowserInner, and tapped images open in WebImageDetailActivity. Shared app state comes from
 * the appContext field, which WebBrowserInjectActivity fills during onCreate; every method going
 * through getAppContext throws if called before that.
 */
package com.rallevex.gallery.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.branding.UsageTracker;
import com.rallevex.web.ui.adapter.ImageItem;
import app.cloudsync2.AppConfig;
import databinding.ActivityBrowserBinding;
import app.locale.Analytics;
import app.market.MarketContextWrapper;
import app.settings.ThemeManager;

import com.rallevex.gallery.App;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PrivateWebBrowserActivity extends WebBrowserInjectActivity {
    /**
     * ViewModelLazy combining the store, the Hilt-wrapped factory and the extras providers; the
     * view model is created on the first getWebsitesViewModel call and reused after that.
     */
    private final Lazy websitesViewModel$delegate;
    /**
     * Set by injection; read it through getAppContext, so an unset value throws instead of
     * returning null.
     */
    public UsageTracker appContext;

    public PrivateWebBrowserActivity() {
        DefaultViewModelFactoryProvider factoryProducer$iv = new DefaultViewModelFactoryProvider(this);
        this.websitesViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WebsitesViewModel.class), new ViewModelStoreProvider(this), factoryProducer$iv, new CreationExtrasProvider(null, this));
    }

    private final WebsitesViewModel getWebsitesViewModel() {
        return (WebsitesViewModel) websitesViewModel$delegate.getValue();
    }

    public final UsageTracker getAppContext() {
        UsageTracker appContext = this.appContext;
        if (appContext != null) {
            return appContext;
        }
        // This call throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    @Override
    public int getThemeResId() {
        return getAppContext().getStorageHelper().getCurrentTheme().getStyleResId();
    }

    /**
     * Reads the language from the App instance's settings, yielding an empty string when the
     * application context is not App or no setting or language is present.
     */
    private final String resolveLanguage(Context context) {
        Context applicationContext = context.getApplicationContext();
        App app = applicationContext instanceof App ? (App) applicationContext : null;
        AppConfig config = app != null ? app.getSettingsContext() : null;
        String language = config != null ? config.getLanguageLocale() : null;
        return language != null ? language : "";
    }

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Only a non-empty language wraps the context; otherwise the base is passed on as is.
        if (resolveLanguage(base).length() != 0) {
            base = (new MarketContextWrapper(base)).wrap(base, resolveLanguage(base));
        }

        // Runs before onCreate and so before injection; appContext is still unset here, so the
        // language lookup goes through the application context.
        super.attachBaseContext(base);
    }

    @Override
    public void recordHistory(String url, String name, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.getWebsitesViewModel().upsertWebsite(url, name, bitmap);
    }

    @Override
    public void checkFavorite(String url, Function1 callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.getWebsitesViewModel().checkWebsiteExists(url, callback);
    }

    @Override
    public void saveBookmark(String url, String name, Bitmap bitmap, Function1 callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        WebsitesViewModel viewModel = this.getWebsitesViewModel();
        // Wraps the caller's callback so the save result is also shown in a banner.
        CollectFeedbackCallback feedbackCallback = new CollectFeedbackCallback(callback, this);
        viewModel.saveWebsite(url, name, bitmap, feedbackCallback);
    }

    @Override
    public boolean isDarkMode() {
        return getAppContext().getStorageHelper().isDarkTheme();
    }

    @Override
    public int getPrimaryColor() {
        return ThemeManager.Companion.getThemeColor(this, 9, null);
    }

    @Override
    public int getSearchIcon() {
        return ThemeManager.Companion.getThemeResourceId(this, 41, null);
    }

    @Override
    public int getEmptyTipIcon() {
        return ThemeManager.Companion.getThemeResourceId(this, 42, null);
    }

    @Override
    public int getTextColor() {
        return ThemeManager.Companion.getThemeColor(this, 55, null);
    }

    @Override
    public int getHomeIcon() {
        return ThemeManager.Companion.getThemeResourceId(this, 39, null);
    }

    @Override
    public void logEvent(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Every browser event is logged under webBrowserInner with the given name.
        Analytics.INSTANCE.logEvent(this, "webBrowserInner", name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, not only on creation, so the browser closes whenever it comes
        // back while isSecondSpace is true.
        if (getAppContext().isSecondSpace()) {
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image list that onImageItemClick stored, so appContext stops holding it once
        // the browser is gone.
        this.getAppContext().setVipStateLiveData(null);
    }

    @Override
    public void onImageItemClick(ImageItem item, int position, MutableLiveData images) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(images, "images");
        // The images travel to WebImageDetailActivity through appContext rather than the Intent;
        // only the index goes in the "position" extra.
        this.getAppContext().setVipStateLiveData(images);
        Intent it = new Intent(this, WebImageDetailActivity.class);
        it.putExtra("position", position);
        this.startActivity(it);
    }

    // Gives the collect callback access to the inherited binding
    public static final ActivityBrowserBinding access$getBinding(PrivateWebBrowserActivity $this) {
        return $this.getBinding();
    }
}
