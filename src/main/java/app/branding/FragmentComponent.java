/*
 * Fragment-scope component: a concrete subclass implements one abstract inject per fragment type,
 * and the callback and injector methods it overrides forward to those overloads. Fragment code
 * that holds only one of these interfaces can therefore still be injected. It also hands Hilt's
 * fragment entry point its view-model factory source.
 */
package app.branding;

import app.player.ui.PreviewBusInjector;
import app.player.ui.PreviewFrameCallback;
import app.player.ui.PreviewStateCallback;
import app.theme.ThemePageFragment;
import app.web.ActivityComponentEntry;
import app.web.CommonWebsitesFragment;
import app.web.FragmentComponentEntry;
import app.web.WebBookmarksFragment;

import com.rallevex.media.preview.AdPreviewFragment;
import com.rallevex.media.preview.HdImagePreviewFragment;
import com.rallevex.media.preview.ImagePreviewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import settings.FragmentInjector;
import settings.SettingsFragment;

/**
 * Component of a fragment. The fragment bases reach inject through the entry interfaces under the
 * names they call.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponentEntry, ActivityComponentEntry, PreviewBusInjector,
        PreviewStateCallback, PreviewFrameCallback, FragmentInjector {

    /**
     * The overload is chosen at compile time by the argument's static type, so each caller must
     * hold the concrete fragment type.
     */
    public abstract void inject(CommonWebsitesFragment fragment);

    public abstract void inject(WebBookmarksFragment fragment);

    public abstract void inject(AdPreviewFragment fragment);

    public abstract void inject(ImagePreviewFragment fragment);

    public abstract void inject(HdImagePreviewFragment fragment);

    public abstract void inject(ThemePageFragment fragment);

    public abstract void inject(SettingsFragment fragment);

    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactories();

    /**
     * Hilt's fragment entry point asks under this name; the getter's result is returned as is.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactories();
    }

    /**
     * Despite the callback name, this only injects the fragment; it changes no preview state.
     */
    @Override
    public void onPreviewStateChanged(HdImagePreviewFragment fragment) {
        inject(fragment);
    }

    /**
     * Like the method above, this is only an inject call under the callback's name.
     */
    @Override
    public void onPreviewFrameChanged(ImagePreviewFragment fragment) {
        inject(fragment);
    }

    @Override
    public void injectFragment(SettingsFragment fragment) {
        inject(fragment);
    }
}
