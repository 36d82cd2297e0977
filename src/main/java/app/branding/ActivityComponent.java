/*
 * Hilt's activity-scoped component, declared as an abstract class that also carries the
 * activities' injector interfaces. The abstract inject overloads are the members-injection methods
 * a concrete subclass implements, one per listed activity class. The non-abstract overrides
 * further down route interface entry points to those overloads, so a caller holding only an
 * injector interface reaches the same injection. The component also exposes the fragment component
 * builder for fragments inside these activities and the factory used for Hilt view models.
 */
package app.branding;

import app.cloudsync.CloudSyncActivityInjector;
import app.cloudsync.CloudSyncAuthActivityInjector;
import app.passcode.PasswordActivityInjector;
import app.player.ui.MediaPreviewCallback;
import app.recycle.RecycleBinActivityInjector;
import app.recycle.RecycleBinDetailInjector;
import app.security.intruder.FacedownActionActivityInjector;
import app.security.intruder.FakeSpaceActivityInjector;
import app.security.intruder.IntruderCaptureActivityInjector;
import app.startup.OnboardingInjector;
import app.startup.SplashInjector;
import app.theme.ThemeActivityInjector;
import app.ui.email.EmailVerifyInjector;
import app.ui.email.VerificationCodeInjector;
import app.vip.sku.VipActivityInjector;
import app.web.PrivateWebBrowserInjector;
import app.web.WebImageDetailInjector;
import app.web.WebsitesActivityInjector;

import com.rallevex.gallery.ui.OnboardingActivity;
import com.rallevex.gallery.ui.SplashActivity;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.album.AlbumSelectActivity;
import com.rallevex.gallery.ui.album.AlbumSettingsActivity;
import com.rallevex.gallery.ui.album.CoverActivity;
import com.rallevex.gallery.ui.albumfile.AlbumFileActivity;
import com.rallevex.gallery.ui.albumfile.AlbumFileDetailActivity;
import com.rallevex.gallery.ui.albumfile.ImportFileActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity;
import com.rallevex.gallery.ui.feq.FeqActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;
import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;
import com.rallevex.gallery.ui.recycle.RecycleBinActivity;
import com.rallevex.gallery.ui.recycle.RecycleBinDetailActivity;
import com.rallevex.gallery.ui.setting.SettingActivity;
import com.rallevex.gallery.ui.theme.ThemeActivity;
import com.rallevex.gallery.ui.transfer.TransferSelectActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferReceiveActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferSentActivity;
import com.rallevex.gallery.ui.user.EmailVerifyActivity;
import com.rallevex.gallery.ui.user.VerificationCodeActivity;
import com.rallevex.gallery.ui.vip.VipActivity;
import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity;
import com.rallevex.gallery.ui.web.WebImageDetailActivity;
import com.rallevex.gallery.ui.web.WebsitesActivity;
import com.rallevex.media.preview.MediaPreviewHost;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import settings.SettingActivityInjector;

/**
 * Component of an activity. Each activity base casts it to its injector interface and calls the
 * name it knows; every such name ends in the matching inject.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        SplashInjector, OnboardingInjector, EmailVerifyInjector, VerificationCodeInjector,
        PrivateWebBrowserInjector, WebsitesActivityInjector, WebImageDetailInjector,
        PasswordActivityInjector, RecycleBinActivityInjector, RecycleBinDetailInjector,
        CloudSyncActivityInjector, CloudSyncAuthActivityInjector,
        FacedownActionActivityInjector, FakeSpaceActivityInjector, IntruderCaptureActivityInjector,
        SettingActivityInjector, MediaPreviewCallback, ThemeActivityInjector, VipActivityInjector,
        files.AlbumFileActivityInjector, files.ImportFileActivityInjector,
        files.AlbumFileDetailActivityInjector, feedback.FeqActivityInjector,
        cover.CoverActivityInjector, transfer.TransferSelectActivityInjector,
        transfer.WifiTransferActivityInjector, transfer.WifiTransferReceiveActivityInjector,
        transfer.WifiTransferSentActivityInjector, di.AlbumActivityInjector,
        di.AlbumSelectActivityInjector, di.AlbumSettingsActivityInjector {

    /**
     * Hilt's fragment entry point. Fragments hosted in these activities build their own component
     * from it, as a child of this one.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Supplies the factory that creates Hilt view models for these activities. The concrete
     * component implements it.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactories();

    /**
     * The ActivityEntryPoint accessor hands on to getHiltViewModelFactories, so both names yield
     * the same factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactories();
    }

    /**
     * Java picks among these overloads by the argument's static type, so a caller must pass the
     * exact activity class. A supertype such as Activity matches no overload and does not compile.
     */
    public abstract void inject(PrivateWebBrowserActivity activity);

    public abstract void inject(CoverActivity activity);

    public abstract void inject(EmailVerifyActivity activity);

    public abstract void inject(FeqActivity activity);

    public abstract void inject(AlbumFileActivity activity);

    public abstract void inject(FakeSpaceActivity activity);

    public abstract void inject(AlbumFileDetailActivity activity);

    public abstract void inject(TransferSelectActivity activity);

    public abstract void inject(WifiTransferActivity activity);

    public abstract void inject(VerificationCodeActivity activity);

    /**
     * This overload, for MediaPreviewHost, is reached through onPreviewUpdate at the end of the
     * class.
     */
    public abstract void inject(MediaPreviewHost activity);

    public abstract void inject(CloudSyncActivity activity);

    public abstract void inject(SplashActivity activity);

    public abstract void inject(CloudSyncAuthActivity activity);

    public abstract void inject(ImportFileActivity activity);

    public abstract void inject(AlbumActivity activity);

    public abstract void inject(WebImageDetailActivity activity);

    public abstract void inject(IntruderCaptureActivity activity);

    public abstract void inject(VipActivity activity);

    public abstract void inject(FacedownActionActivity activity);

    public abstract void inject(RecycleBinActivity activity);

    public abstract void inject(WebsitesActivity activity);

    public abstract void inject(AlbumSettingsActivity activity);

    public abstract void inject(PasswordActivity activity);

    public abstract void inject(SettingActivity activity);

    public abstract void inject(WifiTransferReceiveActivity activity);

    public abstract void inject(WifiTransferSentActivity activity);

    public abstract void inject(AlbumSelectActivity activity);

    public abstract void inject(OnboardingActivity activity);

    public abstract void inject(ThemeActivity activity);

    public abstract void inject(RecycleBinDetailActivity activity);

    /**
     * The parameter type selects inject(EmailVerifyActivity). Widening it would leave no matching
     * overload.
     */
    @Override
    public void injectEmailVerify(EmailVerifyActivity activity) {
        inject(activity);
    }

    @Override
    public void injectVerificationCode(VerificationCodeActivity activity) {
        inject(activity);
    }

    /**
     * The injectActivity methods share one name across several injector interfaces, and Java tells
     * them apart by parameter type. Each one forwards to the inject overload of that same type, so
     * adding an activity needs both an abstract inject and a forwarding override.
     */
    @Override
    public void injectActivity(PrivateWebBrowserActivity activity) {
        inject(activity);
    }

    @Override
    public void injectActivity(WebsitesActivity activity) {
        inject(activity);
    }

    @Override
    public void injectActivity(WebImageDetailActivity activity) {
        inject(activity);
    }

    /**
     * This entry point comes from SettingActivityInjector in the settings package, which the
     * activity's base calls during creation.
     */
    @Override
    public void injectActivity(SettingActivity activity) {
        inject(activity);
    }

    @Override
    public void injectActivity(VipActivity activity) {
        inject(activity);
    }

    /**
     * MediaPreviewCallback's onPreviewUpdate performs injection rather than a UI update. Calling
     * it runs inject(MediaPreviewHost) on whatever host is passed, writing that host's injected
     * fields again.
     */
    @Override
    public void onPreviewUpdate(MediaPreviewHost activity) {
        inject(activity);
    }
}
