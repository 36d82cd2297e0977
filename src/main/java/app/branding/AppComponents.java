/*
 * Builds the Hilt dependency graph for the gallery app: a single application component owns six
 * lazily created, cached objects, and child components built from it hand those objects to the
 * App, to activities, fragments and one service, and construct ViewModels by class name. Control
 * runs Builder, then the application component, then a retained component per retained scope, then
 * an activity component, then a fragment component; the service component hangs directly off the
 * application component. Each child keeps references to its parents and reads their provider
 * fields directly, so every level sees the same instances. Per-type SwitchingProvider classes turn
 * an integer id into the code that builds one binding.
 */
package app.branding;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.album.AlbumFileDao;
import app.album.AlbumFileRepository;
import app.album.dao.AlbumDao;
import app.repository.AlbumRepository;
import app.albumfile.AlbumFileDetailActivityInjector;
import app.albumfile.AlbumFileViewModelKeys;
import app.albumfile.AlbumFileViewModelNames;
import app.albumfile.ImportFileActivityInjector;
import app.albumscreen.AlbumActivityInjector;
import app.albumscreen.AlbumSettingsViewModelKeys;
import app.albumscreen.AlbumViewModelKeys;
import app.albumscreen.CoverViewModelKeys;
import app.albumscreen.WifiTransferViewModelKeys;
import app.api.UserApi;
import app.cloudsync.CloudSyncActivityMembersInjector;
import app.cloudsync.CloudSyncAuthActivityMembersInjector;
import app.cloudsync.CloudSyncViewModelLocator;
import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;
import app.cloudsync2.TransferRequestStore;
import app.di.AlbumDaoProvider;
import app.di.AlbumFileDaoProvider;
import app.di.MoshiProvider;
import app.di.ApiProvider;
import app.di.CacheStoreProvider;
import app.di.CloudChangeFileDaoProvider;
import app.di.DatabaseModule;
import app.di.DatabaseProvider;
import app.di.DeleteFileDaoProvider;
import app.di.FileStoreProvider;
import app.di.ImageStoreProvider;
import app.di.IntruderDaoProvider;
import app.di.LocalStoreProvider;
import app.di.StorageModule;
import app.di.WebsiteDaoProvider;
import app.gallery.web.WebViewModelClassProvider;
import app.intruder.IntruderDao;
import app.intruder.IntruderRepository;
import kf.MediaViewModelResolver;
import app.passcode.PasswordActivityBinder;
import app.passcode.PasswordViewModelResolver;
import app.player.ui.VideoViewModelResolver;
import app.player.ui.ViewModelResolver;
import app.recycle.RecycleBinActivityMembers;
import app.recycle.RecycleBinDetailActivityMembers;
import app.recycle.RecycleBinViewModelResolver;
import app.repository.CloudChangeFileDao;
import app.repository.CloudChangeFileRepository;
import app.repository.DeleteFileDao;
import app.repository.DeleteFileRepository;
import app.security.intruder.FacedownActionActivityMembersInjector;
import app.security.intruder.FacedownActionServiceMembersInjector;
import app.security.intruder.FakeSpaceActivityMembersInjector;
import app.security.intruder.IntruderCaptureActivityMembersInjector;
import app.security.intruder.IntruderCaptureViewModelKey;
import app.startup.AppContextInjector;
import app.startup.OnboardingActivityInjector;
import app.theme.ThemePageFieldInjector;
import app.theme.ThemePageFragment;
import app.transfer.TransferSelectActivityInjector;
import app.transfer.TransferViewModelNames;
import app.transfer.WifiTransferReceiveActivityInjector;
import app.transfer.WifiTransferSentActivityInjector;
import app.ui.email.CountDownViewModelProvider;
import app.ui.email.EmailVerifyFieldInjector;
import app.ui.email.UserViewModelProvider;
import app.ui.email.VerificationCodeFieldInjector;
import app.vip.sku.VipViewModelKeys;
import app.web.CommonWebsitesFragment;
import app.web.PrivateWebBrowserInjections;
import app.web.WebBookmarksFragment;
import app.web.WebImageSaveViewModelProvider;
import app.web.WebsitesActivityInjections;
import app.web.WebsitesViewModelProvider;
import app.website.WebsiteDao;
import app.website.WebsiteRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.branding.ActivityComponentBuilder;
import app.branding.ActivityRetainedComponentBuilder;
import app.branding.FragmentComponentBuilder;
import app.branding.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.MapBuilder;
import collections.SetBuilder;

import com.rallevex.gallery.App;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.OnboardingActivity;
import com.rallevex.gallery.ui.SplashActivity;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.album.AlbumSelectActivity;
import com.rallevex.gallery.ui.album.AlbumSelectViewModel;
import com.rallevex.gallery.ui.album.AlbumSettingsActivity;
import com.rallevex.gallery.ui.album.AlbumSettingsViewModel;
import com.rallevex.gallery.ui.album.AlbumViewModel;
import com.rallevex.gallery.ui.album.CoverActivity;
import com.rallevex.gallery.ui.album.CoverViewModel;
import com.rallevex.gallery.ui.albumfile.AlbumFileActivity;
import com.rallevex.gallery.ui.albumfile.AlbumFileDetailActivity;
import com.rallevex.gallery.ui.albumfile.AlbumFileViewModel;
import com.rallevex.gallery.ui.albumfile.ImportFileActivity;
import com.rallevex.gallery.ui.albumfile.ImportFileViewModel;
import com.rallevex.gallery.ui.cloud.CloudSyncActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncViewModel;
import com.rallevex.gallery.ui.feq.FeqActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.pwd.PasswordViewModel;
import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;
import com.rallevex.gallery.ui.pwd.security.FacedownActionService;
import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;
import com.rallevex.gallery.ui.pwd.security.IntrudersCaptureViewModel;
import com.rallevex.gallery.ui.recycle.RecycleBinActivity;
import com.rallevex.gallery.ui.recycle.RecycleBinDetailActivity;
import com.rallevex.gallery.ui.recycle.RecycleBinViewModel;
import com.rallevex.gallery.ui.setting.SettingActivity;
import com.rallevex.gallery.ui.theme.ThemeActivity;
import com.rallevex.gallery.ui.transfer.TransferSelectActivity;
import com.rallevex.gallery.ui.transfer.TransferViewModel;
import com.rallevex.gallery.ui.transfer.WifiTransferActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferReceiveActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferSentActivity;
import com.rallevex.gallery.ui.user.CountDownViewModel;
import com.rallevex.gallery.ui.user.EmailVerifyActivity;
import com.rallevex.gallery.ui.user.UserViewModel;
import com.rallevex.gallery.ui.user.VerificationCodeActivity;
import com.rallevex.gallery.ui.vip.VipActivity;
import com.rallevex.gallery.ui.vip.VipViewModel;
import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity;
import com.rallevex.gallery.ui.web.WebImageDetailActivity;
import com.rallevex.gallery.ui.web.WebImageSaveViewModel;
import com.rallevex.gallery.ui.web.WebsitesActivity;
import com.rallevex.gallery.ui.web.WebsitesViewModel;
import com.rallevex.media.MediaViewModel;
import com.rallevex.media.preview.AdPreviewFragment;
import com.rallevex.media.preview.HdImagePreviewFragment;
import com.rallevex.media.preview.ImagePreviewFragment;
import com.rallevex.media.preview.MediaPreviewHost;
import com.rallevex.media.preview.MediaPreviewVideoViewModel;
import com.rallevex.media.preview.MediaPreviewViewModel;
import com.rallevex.web.ui.WebViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import factories.ViewModelFactoriesBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import settings.FragmentFieldInjector;
import settings.SettingsFragment;

import java.util.Map;
import java.util.Set;

/**
 * Only static entry points live here; every component and builder implementation is private and
 * reached through builder(), so outside code sees just the ApplicationComponent type and the
 * builder interfaces it hands out.
 */
public abstract class AppComponents {
  /**
   * Each call returns a new, empty Builder; nothing is shared between builders until build()
   * creates a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the application component. Only the context module has a setter, so
   * the database and storage modules are always defaulted inside build().
   */
  public static final class Builder {
    /**
     * Stays null until build(), because no method of this builder assigns it; build() then
     * supplies a new DatabaseModule.
     */
    private DatabaseModule dbModule;

    private ApplicationContextModule appModule;

    /**
     * Same pattern as dbModule: never set from outside, filled with a new StorageModule in
     * build().
     */
    private StorageModule moduleUtil;

    private Builder() {
    }

    /**
     * Must run before build(). checkNotNull throws a NullPointerException for null here, so a bad
     * argument fails at the call rather than later; returning this allows chaining.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Order matters: the requirement check runs first, so a missing context module throws an
     * IllegalStateException before any default module is created. The constructor only wires
     * provider wrappers, so no database, store or API object exists yet when this returns.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (dbModule == null) {
        this.dbModule = new DatabaseModule();
      }
      if (moduleUtil == null) {
        this.moduleUtil = new StorageModule();
      }
      return new AppComponentImpl(appModule, dbModule, moduleUtil);
    }
  }

  /**
   * Supplies the ViewModel component that ViewModel factories need; the parent components are
   * fixed at construction while the two per-ViewModel inputs arrive through setters.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Set by savedStateHandle(); later handed to every ViewModel this component builds that takes
     * a handle.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Holds whatever viewModelLifecycle() received, despite the field's name; build() refuses to
     * run while it is null.
     */
    private ViewModelLifecycle activityRetainedModule;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // checkNotNull rejects a null handle immediately with a NullPointerException instead of
      // deferring the failure to build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle module) {
      this.activityRetainedModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both setters must have been called: a missing handle or lifecycle makes
     * checkBuilderRequirement throw an IllegalStateException, and the handle is checked first, so
     * with both missing the handle is the one reported.
     */
    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(activityRetainedModule, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, activityRetainedModule);
    }
  }

  /**
   * Creates one activity component per Activity; every activity built through the same retained
   * component shares that retained component as parent.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Rejects null at once with a NullPointerException, so build() can rely on a non-null
     * activity.
     */
    @Override
    public ActivityComponentBuilderImpl setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws an IllegalStateException if setActivity() was never called; otherwise passes both
     * parents and the activity to the component.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Builds a fragment component below a specific activity component, so fragment injection and
   * ViewModel factories resolve through that activity.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Same contract as the activity builder: setFragment() must come first or
     * checkBuilderRequirement throws an IllegalStateException.
     */
    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Services get a component whose only parent is the application component, so anything injected
   * into a service can reach app-level providers only.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl setService(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Fails with an IllegalStateException when setService() was skipped; setService() itself
     * already throws on null.
     */
    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Takes no inputs, so build() has nothing to validate and always succeeds.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each build() returns a distinct retained component with its own cached lifecycle object.
     */
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Application component: holds the three modules and six app-wide providers. Each provider is a
   * DoubleCheck around a SwitchingProvider, so the first get() from any component builds the
   * object and every later get() returns that same instance for the life of this component.
   */
  private static final class AppComponentImpl extends ApplicationComponent {
    private final ApplicationContextModule appModule;

    private final StorageModule moduleUtil;

    /**
     * Self reference passed to SwitchingProvider and to child builders, so they all read the
     * provider fields of this one instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Typed as AppConfig; the object comes from CacheStoreProvider with the storage module and
     * application context (SwitchingProvider id 0).
     */
    private Provider<AppConfig> themePrefsProvider;

    /**
     * Typed as CloudSyncManager; built by FileStoreProvider with the storage module and context
     * (id 1).
     */
    private Provider<CloudSyncManager> settingsProvider;

    /**
     * Typed as UsageTracker; built by LocalStoreProvider from the context alone (id 2). Most
     * activity injections read this one.
     */
    private Provider<UsageTracker> appLockProvider;

    /**
     * Typed as TransferRequestStore; built by ImageStoreProvider with the storage module and
     * context (id 3).
     */
    private Provider<TransferRequestStore> fileStoreProvider;

    /**
     * Typed as Moshi; built by MoshiProvider (id 5) and read by the UserApi branch when that is
     * first requested.
     */
    private Provider<Moshi> cryptoProvider;

    /**
     * Typed as UserApi; built by ApiProvider from the context and the cached Moshi (id 4).
     */
    private Provider<UserApi> userProvider;

    private final DatabaseModule dbModule;

    /**
     * Modules are stored before initialize() runs; initialize() only creates wrappers, so no
     * module code executes during construction.
     */
    private AppComponentImpl(ApplicationContextModule appModuleParam, DatabaseModule dbModuleParam,
        StorageModule moduleUtilParam) {
      this.appModule = appModuleParam;
      this.moduleUtil = moduleUtilParam;
      this.dbModule = dbModuleParam;
      initialize(appModuleParam, dbModuleParam, moduleUtilParam);
    }

    /**
     * Returns an AlbumFileDao. Each call fetches the database through provideAppDatabase() and
     * hands it, with the database module, to AlbumFileDaoProvider; nothing here keeps the DAO, so
     * every caller repeats that chain.
     */
    private AlbumFileDao provideAlbumRepository() {
      return AlbumFileDaoProvider.provideAlbumFileDao(dbModule, provideAppDatabase());
    }

    /**
     * Returns an AlbumDao through AlbumDaoProvider, again fetching the database on each call.
     */
    private AlbumDao provideCloudStore() {
      return AlbumDaoProvider.provideAlbumDao(dbModule, provideAppDatabase());
    }

    /**
     * Returns a CloudChangeFileDao built from the database module and a fresh provideAppDatabase()
     * call.
     */
    private CloudChangeFileDao provideFileRepository() {
      return CloudChangeFileDaoProvider.provideCloudChangeFileDao(dbModule, provideAppDatabase());
    }

    /**
     * Returns a DeleteFileDao; used by the ViewModels that receive a DeleteFileRepository.
     */
    private DeleteFileDao provideFileDataSource() {
      return DeleteFileDaoProvider.provideDeleteFileDao(dbModule, provideAppDatabase());
    }

    /**
     * Returns an IntruderDao; only the intruder capture ViewModel's repository reads it.
     */
    private IntruderDao provideTrashRepository() {
      return IntruderDaoProvider.provideIntruderDao(dbModule, provideAppDatabase());
    }

    /**
     * Returns a WebsiteDao; only the websites ViewModel's repository reads it.
     */
    private WebsiteDao provideMediaRepository() {
      return WebsiteDaoProvider.provideWebsiteDao(dbModule, provideAppDatabase());
    }

    /**
     * The id, not the order of these lines, selects the construction branch: cryptoProvider gets
     * id 5 and userProvider id 4. Branches read sibling fields only when get() runs, so the
     * assignments just need to finish before the first get(), which the constructor guarantees.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule appModuleParam,
        final DatabaseModule dbModuleParam, final StorageModule moduleUtilParam) {
      this.themePrefsProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(appComponentImpl, 0));
      this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<CloudSyncManager>(appComponentImpl, 1));
      this.appLockProvider = DoubleCheck.provider(new SwitchingProvider<UsageTracker>(appComponentImpl, 2));
      this.fileStoreProvider = DoubleCheck.provider(new SwitchingProvider<TransferRequestStore>(appComponentImpl, 3));
      this.cryptoProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(appComponentImpl, 5));
      this.userProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(appComponentImpl, 4));
    }

    /**
     * Fills the App's fields through injectApp; the returned instance is discarded.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * This graph declares no optional modules, so the set is always empty.
     */
    @Override
    public Set<Boolean> getOptionalModules() {
      return SetBuilder.empty();
    }

    /**
     * A new builder per call; each resulting retained component is independent and has its own
     * lifecycle object.
     */
    @Override
    public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
    }

    /**
     * A new service builder per call, tied to this application component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(appComponentImpl);
    }

    /**
     * Sets AppConfig, CloudSyncManager and UsageTracker in that order. If nothing requested them
     * earlier, these get() calls are where the three singletons are first created, and the App
     * then holds the same objects later handed to activities and fragments.
     */
    private App injectApp(App instance) {
      AppInjector.injectAppConfig(instance, themePrefsProvider.get());
      AppInjector.injectCloudSyncManager(instance, settingsProvider.get());
      AppInjector.injectUsageTracker(instance, appLockProvider.get());
      return instance;
    }

    /**
     * Obtains the context from the context module on each call and asks DatabaseProvider for the
     * database; any reuse of the database instance depends on DatabaseProvider.
     */
    private AppDatabase provideAppDatabase() {
      return DatabaseProvider.provideDatabase(dbModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * One class serves all six app bindings, with id choosing the branch. The unchecked cast only
     * holds when the id matches the type argument chosen in initialize(): pairing id 3 with
     * anything but TransferRequestStore would compile and then fail with a ClassCastException at
     * the caller.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked path: userProvider.get() reaches this method with id 4, whose branch calls
        // cryptoProvider.get(), which enters again with id 5 to build the Moshi. Both results are
        // then cached by their DoubleCheck wrappers, so a second userProvider.get() runs neither
        // branch.
        switch (id) {
          case 0: // AppConfig
          return (T) CacheStoreProvider.provideCacheStore(appComponentImpl.moduleUtil, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 1: // CloudSyncManager
          return (T) FileStoreProvider.provideFileStore(appComponentImpl.moduleUtil, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 2: // UsageTracker
          // Unlike ids 0, 1 and 3, this branch does not use the storage module; it needs only the
          // application context.
          return (T) LocalStoreProvider.provideLocalStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 3: // TransferRequestStore
          return (T) ImageStoreProvider.provideImageStore(appComponentImpl.moduleUtil, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 4: // UserApi
          return (T) ApiProvider.provideApi(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.cryptoProvider.get());

          // Builds the Moshi instance; reached through cryptoProvider, in practice first from the
          // UserApi branch.
          case 5: // ApiClient
          return (T) MoshiProvider.provideMoshi();

          // Any id outside 0 to 5 throws an AssertionError carrying the id, so a mismatched
          // constructor call shows up on first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component between the application and activity levels; its only own binding is a
   * lazily created, cached ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self reference handed to children so activity components point back at this exact retained
     * component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one object for the whole
      // life of this component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Each call gives a new builder whose activities share this retained component and its
     * lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * The first call creates the lifecycle; later calls return the cached one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists at this level; any other id throws an AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel component, created per factory request with its own SavedStateHandle. None of its
   * twenty providers is wrapped in DoubleCheck, so every get() constructs a new ViewModel along
   * with new repository and DAO objects.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<AlbumFileViewModel> albumFileViewModelProvider;

    private Provider<AlbumSelectViewModel> albumSelectViewModelProvider;

    private Provider<AlbumSettingsViewModel> albumSettingsViewModelProvider;

    private Provider<AlbumViewModel> albumViewModelProvider;

    private Provider<CloudSyncViewModel> cloudSyncViewModelProvider;

    private Provider<CountDownViewModel> countDownViewModelProvider;

    private Provider<CoverViewModel> coverViewModelProvider;

    private Provider<ImportFileViewModel> importFileViewModelProvider;

    private Provider<IntrudersCaptureViewModel> intrudersCaptureViewModelProvider;

    private Provider<MediaPreviewVideoViewModel> mediaPreviewVideoViewModelProvider;

    private Provider<MediaPreviewViewModel> mediaPreviewViewModelProvider;

    private Provider<MediaViewModel> mediaViewModelProvider;

    private Provider<PasswordViewModel> passwordViewModelProvider;

    private Provider<RecycleBinViewModel> recycleBinViewModelProvider;

    private Provider<TransferViewModel> transferViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<VipViewModel> vipViewModelProvider;

    private Provider<WebImageSaveViewModel> webImageSaveViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private Provider<WebsitesViewModel> websitesViewModelProvider;

    /**
     * Shared by every ViewModel built here that takes a handle: AlbumFile, AlbumSelect,
     * AlbumSettings, Cover, ImportFile, MediaPreview, Media, Password and User.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Stores the handle before initialize(), although the providers only read it later, inside
     * get().
     */
    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle activityRetainedModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, activityRetainedModule);
    }

    /**
     * Wraps a freshly obtained AlbumFileDao in app.album.AlbumFileRepository; a new wrapper and
     * DAO chain per call.
     */
    private AlbumFileRepository newAlbumRepositoryWrapper() {
      return new AlbumFileRepository(appComponentImpl.provideAlbumRepository());
    }

    /**
     * Wraps a fresh AlbumDao in AlbumRepository; most album, transfer and web image ViewModels
     * take one.
     */
    private AlbumRepository newAlbumStoreWrapper() {
      return new AlbumRepository(appComponentImpl.provideCloudStore());
    }

    /**
     * Wraps a fresh CloudChangeFileDao; only CloudSyncViewModel receives it.
     */
    private CloudChangeFileRepository newFileRepositoryWrapper() {
      return new CloudChangeFileRepository(appComponentImpl.provideFileRepository());
    }

    /**
     * Uses the same AlbumFileDao source as newAlbumRepositoryWrapper but wraps it in
     * app.repository.AlbumFileRepository, a distinct class with the same simple name;
     * CloudSyncViewModel is the one that takes this variant.
     */
    private app.repository.AlbumFileRepository newCloudRepositoryWrapper() {
      return new app.repository.AlbumFileRepository(appComponentImpl.provideAlbumRepository());
    }

    /**
     * Wraps a fresh DeleteFileDao; passed to AlbumSettings, Album and RecycleBin ViewModels.
     */
    private DeleteFileRepository newFileSourceWrapper() {
      return new DeleteFileRepository(appComponentImpl.provideFileDataSource());
    }

    private IntruderRepository newMediaRepositoryWrapper() {
      return new IntruderRepository(appComponentImpl.provideTrashRepository());
    }

    private WebsiteRepository newWebRepositoryWrapper() {
      return new WebsiteRepository(appComponentImpl.provideMediaRepository());
    }

    /**
     * Ids 0 to 19 follow the field declaration order, which matches both the switch cases in get()
     * and the entry order in getViewModelMap(); adding a ViewModel means keeping all three in
     * step.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle activityRetainedModule) {
      this.albumFileViewModelProvider = new SwitchingProvider<AlbumFileViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.albumSelectViewModelProvider = new SwitchingProvider<AlbumSelectViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.albumSettingsViewModelProvider = new SwitchingProvider<AlbumSettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.albumViewModelProvider = new SwitchingProvider<AlbumViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.cloudSyncViewModelProvider = new SwitchingProvider<CloudSyncViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.countDownViewModelProvider = new SwitchingProvider<CountDownViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.coverViewModelProvider = new SwitchingProvider<CoverViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.importFileViewModelProvider = new SwitchingProvider<ImportFileViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.intrudersCaptureViewModelProvider = new SwitchingProvider<IntrudersCaptureViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.mediaPreviewVideoViewModelProvider = new SwitchingProvider<MediaPreviewVideoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.mediaPreviewViewModelProvider = new SwitchingProvider<MediaPreviewViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.mediaViewModelProvider = new SwitchingProvider<MediaViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.passwordViewModelProvider = new SwitchingProvider<PasswordViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.recycleBinViewModelProvider = new SwitchingProvider<RecycleBinViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.transferViewModelProvider = new SwitchingProvider<TransferViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.userViewModelProvider = new SwitchingProvider<UserViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.vipViewModelProvider = new SwitchingProvider<VipViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.webImageSaveViewModelProvider = new SwitchingProvider<WebImageSaveViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.webViewModelProvider = new SwitchingProvider<WebViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.websitesViewModelProvider = new SwitchingProvider<WebsitesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
    }

    /**
     * Keys are fully qualified ViewModel class names, values the matching providers cast to raw
     * Provider so one map can hold every type; 20 is the expected entry count. Example lookup: the
     * VipViewModel key yields vipViewModelProvider, whose get() runs id 16 and returns a new
     * VipViewModel.
     */
    @Override
    public Map getViewModelMap() {
      return MapBuilder.newMapBuilder(20).put("com.rallevex.gallery.ui.albumfile.AlbumFileViewModel", ((Provider) albumFileViewModelProvider)).put("com.rallevex.gallery.ui.album.AlbumSelectViewModel", ((Provider) albumSelectViewModelProvider)).put("com.rallevex.gallery.ui.album.AlbumSettingsViewModel", ((Provider) albumSettingsViewModelProvider)).put("com.rallevex.gallery.ui.album.AlbumViewModel", ((Provider) albumViewModelProvider)).put("com.rallevex.gallery.ui.cloud.CloudSyncViewModel", ((Provider) cloudSyncViewModelProvider)).put("com.rallevex.gallery.ui.user.CountDownViewModel", ((Provider) countDownViewModelProvider)).put("com.rallevex.gallery.ui.album.CoverViewModel", ((Provider) coverViewModelProvider)).put("com.rallevex.gallery.ui.albumfile.ImportFileViewModel", ((Provider) importFileViewModelProvider)).put("com.rallevex.gallery.ui.pwd.security.IntrudersCaptureViewModel", ((Provider) intrudersCaptureViewModelProvider)).put("com.rallevex.media.preview.MediaPreviewVideoViewModel", ((Provider) mediaPreviewVideoViewModelProvider)).put("com.rallevex.media.preview.MediaPreviewViewModel", ((Provider) mediaPreviewViewModelProvider)).put("com.rallevex.media.MediaViewModel", ((Provider) mediaViewModelProvider)).put("com.rallevex.gallery.ui.pwd.PasswordViewModel", ((Provider) passwordViewModelProvider)).put("com.rallevex.gallery.ui.recycle.RecycleBinViewModel", ((Provider) recycleBinViewModelProvider)).put("com.rallevex.gallery.ui.transfer.TransferViewModel", ((Provider) transferViewModelProvider)).put("com.rallevex.gallery.ui.user.UserViewModel", ((Provider) userViewModelProvider)).put("com.rallevex.gallery.ui.vip.VipViewModel", ((Provider) vipViewModelProvider)).put("com.rallevex.gallery.ui.web.WebImageSaveViewModel", ((Provider) webImageSaveViewModelProvider)).put("com.rallevex.web.ui.WebViewModel", ((Provider) webViewModelProvider)).put("com.rallevex.gallery.ui.web.WebsitesViewModel", ((Provider) websitesViewModelProvider)).build();
    }

    /**
     * Keeps all three components so each branch can reach app singletons, this component's handle
     * and its repository factories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every branch allocates. For example id 2 builds three repositories, which means three
        // DAO lookups and three provideAppDatabase() calls for a single AlbumSettingsViewModel.
        switch (id) {
          case 0: // AlbumFileViewModel
          // The Application comes from the context module each time; the handle is the one this
          // ViewModel component was built with.
          return (T) new AlbumFileViewModel(viewModelComponentImpl.newAlbumRepositoryWrapper(), viewModelComponentImpl.newAlbumStoreWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 1: // AlbumSelectViewModel
          return (T) new AlbumSelectViewModel(viewModelComponentImpl.newAlbumStoreWrapper(), viewModelComponentImpl.newAlbumRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 2: // AlbumSettingsViewModel
          return (T) new AlbumSettingsViewModel(viewModelComponentImpl.newAlbumStoreWrapper(), viewModelComponentImpl.newAlbumRepositoryWrapper(), viewModelComponentImpl.newFileSourceWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 3: // AlbumViewModel
          return (T) new AlbumViewModel(viewModelComponentImpl.newAlbumStoreWrapper(), viewModelComponentImpl.newAlbumRepositoryWrapper(), viewModelComponentImpl.newFileSourceWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 4: // CloudSyncViewModel
          return (T) new CloudSyncViewModel(viewModelComponentImpl.newCloudRepositoryWrapper(), viewModelComponentImpl.newFileRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 5: // CountDownViewModel
          return (T) new CountDownViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 6: // CoverViewModel
          return (T) new CoverViewModel(viewModelComponentImpl.newAlbumRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 7: // ImportFileViewModel
          return (T) new ImportFileViewModel(viewModelComponentImpl.newAlbumRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 8: // IntrudersCaptureViewModel
          return (T) new IntrudersCaptureViewModel(viewModelComponentImpl.newMediaRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 9: // MediaPreviewVideoViewModel
          return (T) new MediaPreviewVideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 10: // MediaPreviewViewModel
          return (T) new MediaPreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 11: // MediaViewModel
          return (T) new MediaViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle);

          case 12: // PasswordViewModel
          // The only ViewModel here that takes no Application: it gets the handle and the app-wide
          // UsageTracker singleton, the same object activities receive.
          return (T) new PasswordViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.appLockProvider.get());

          case 13: // RecycleBinViewModel
          return (T) new RecycleBinViewModel(viewModelComponentImpl.newAlbumRepositoryWrapper(), viewModelComponentImpl.newFileSourceWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 14: // TransferViewModel
          // Receives the app-wide TransferRequestStore, the same instance injected into the
          // transfer, album and Wi-Fi transfer activities, so state in it is shared with them.
          return (T) new TransferViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), appComponentImpl.fileStoreProvider.get(), viewModelComponentImpl.newAlbumStoreWrapper(), viewModelComponentImpl.newAlbumRepositoryWrapper());

          case 15: // UserViewModel
          // The first UserViewModel built in the process can trigger creation of both the UserApi
          // and the Moshi it depends on.
          return (T) new UserViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule), viewModelComponentImpl.savedStateHandle, appComponentImpl.userProvider.get());

          case 16: // VipViewModel
          return (T) new VipViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 17: // WebImageSaveViewModel
          return (T) new WebImageSaveViewModel(viewModelComponentImpl.newAlbumStoreWrapper(), viewModelComponentImpl.newAlbumRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 18: // WebViewModel
          return (T) new WebViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          case 19: // WebsitesViewModel
          return (T) new WebsitesViewModel(viewModelComponentImpl.newWebRepositoryWrapper(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.appComponentImpl.appModule));

          // Ids outside 0 to 19 throw an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component with no providers of its own: field injection reads the application
   * component's singletons directly, and ViewModel factories are borrowed from the parent activity
   * component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Self reference kept for parity with the other components.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * This override, like the next four, implements the interface's inject method but sets no
     * fields on the fragment.
     */
    @Override
    public void inject(CommonWebsitesFragment fragment) {
    }

    @Override
    public void inject(WebBookmarksFragment fragment) {
    }

    @Override
    public void inject(AdPreviewFragment fragment) {
    }

    @Override
    public void inject(ImagePreviewFragment fragment) {
    }

    @Override
    public void inject(HdImagePreviewFragment fragment) {
    }

    /**
     * Only ThemePageFragment and SettingsFragment among the fragment types here actually receive
     * dependencies.
     */
    @Override
    public void inject(ThemePageFragment fragment) {
      injectThemePageFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Gives the fragment the CloudSyncManager, AppConfig and UsageTracker singletons, the same
     * objects the App and activities hold, despite the setter names.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      FragmentFieldInjector.injectCloudSyncContext(instance, appComponentImpl.settingsProvider.get());
      FragmentFieldInjector.injectSettingsContext(instance, appComponentImpl.themePrefsProvider.get());
      FragmentFieldInjector.injectAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Sets just the UsageTracker singleton on the theme page.
     */
    private ThemePageFragment injectThemePageFragment(ThemePageFragment instance) {
      ThemePageFieldInjector.injectUsageTracker(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Delegating means fragment ViewModels are built from the same name set and the same parent
     * components as the hosting activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactories() {
      return activityComponentImpl.getHiltViewModelFactories();
    }
  }

  /**
   * Activity component: supplies the ViewModel factory for its activity and fills activity fields,
   * mostly with the app-wide UsageTracker and selected other singletons.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self reference passed to fragment builders so fragments resolve through this activity
     * component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * A new builder per call; each fragment component it builds has this activity component as
     * parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Collects twenty names from helper classes, six as separate arguments and fourteen in the
     * trailing array; the set is rebuilt on each call and is what the factory receives as its
     * allowed names.
     */
    public Set<String> injectableClasses() {
      return SetBuilder.of(AlbumFileViewModelKeys.getViewModelNames(), AlbumViewModelKeys.getViewModelNames(), AlbumSettingsViewModelKeys.getViewModelNames(), CoverViewModelKeys.getViewModelNames(), CloudSyncViewModelLocator.resolveName(), CountDownViewModelProvider.get_viewModelName(), new String[] {WifiTransferViewModelKeys.getViewModelNames(), AlbumFileViewModelNames.getViewModelNames(), IntruderCaptureViewModelKey.getViewModelKey(), VideoViewModelResolver.resolveVideoViewModelName(), ViewModelResolver.resolveViewModelName(), MediaViewModelResolver.resolveViewModelClass(), PasswordViewModelResolver.resolveViewModel(), RecycleBinViewModelResolver.resolveClassName(), TransferViewModelNames.getViewModelNames(), UserViewModelProvider.get_viewModelName(), VipViewModelKeys.getViewModelNames(), WebImageSaveViewModelProvider.getClassName(), WebViewModelClassProvider.getWebViewModelClass(), WebsitesViewModelProvider.getClassName()});
    }

    /**
     * Each call pairs a fresh name set with a new ViewModel component builder; the
     * SavedStateHandle and lifecycle must still be set on that builder before it can build a
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactories() {
      return ViewModelFactoriesBuilder.create(injectableClasses(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * Each inject overload forwards to a private method for its exact type; Java chooses the
     * overload by the argument's static type, so an activity passed as a supertype does not reach
     * these.
     */
    @Override
    public void inject(PrivateWebBrowserActivity activity) {
      injectPrivateWebBrowserActivity(activity);
    }

    @Override
    public void inject(CoverActivity activity) {
      injectCoverActivity(activity);
    }

    @Override
    public void inject(EmailVerifyActivity activity) {
      injectEmailVerifyActivity(activity);
    }

    @Override
    public void inject(FeqActivity activity) {
      injectFeqActivity(activity);
    }

    @Override
    public void inject(AlbumFileActivity activity) {
      injectAlbumFileActivity(activity);
    }

    @Override
    public void inject(FakeSpaceActivity activity) {
      injectFakeSpaceActivity(activity);
    }

    @Override
    public void inject(AlbumFileDetailActivity activity) {
      injectAlbumFileDetailActivity(activity);
    }

    @Override
    public void inject(TransferSelectActivity activity) {
      injectTransferSelectActivity(activity);
    }

    @Override
    public void inject(WifiTransferActivity activity) {
      injectWifiTransferActivity(activity);
    }

    @Override
    public void inject(VerificationCodeActivity activity) {
      injectVerificationCodeActivity(activity);
    }

    @Override
    public void inject(MediaPreviewHost activity) {
      injectPreviewFragment(activity);
    }

    @Override
    public void inject(CloudSyncActivity activity) {
      injectCloudSyncActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(CloudSyncAuthActivity activity) {
      injectCloudSyncAuthActivity(activity);
    }

    @Override
    public void inject(ImportFileActivity activity) {
      injectImportFileActivity(activity);
    }

    @Override
    public void inject(AlbumActivity activity) {
      injectAlbumActivity(activity);
    }

    @Override
    public void inject(WebImageDetailActivity activity) {
      injectWebImageDetailActivity(activity);
    }

    @Override
    public void inject(IntruderCaptureActivity activity) {
      injectIntruderCaptureActivity(activity);
    }

    @Override
    public void inject(VipActivity activity) {
      injectVipActivity(activity);
    }

    @Override
    public void inject(FacedownActionActivity activity) {
      injectFacedownActionActivity(activity);
    }

    @Override
    public void inject(RecycleBinActivity activity) {
      injectRecycleBinActivity(activity);
    }

    @Override
    public void inject(WebsitesActivity activity) {
      injectWebsitesActivity(activity);
    }

    @Override
    public void inject(AlbumSettingsActivity activity) {
      injectAlbumSettingsActivity(activity);
    }

    @Override
    public void inject(PasswordActivity activity) {
      injectPasswordActivity(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    @Override
    public void inject(WifiTransferReceiveActivity activity) {
      injectWifiTransferReceiveActivity(activity);
    }

    @Override
    public void inject(WifiTransferSentActivity activity) {
      injectWifiTransferSentActivity(activity);
    }

    @Override
    public void inject(AlbumSelectActivity activity) {
      injectAlbumSelectActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(ThemeActivity activity) {
      injectThemeActivity(activity);
    }

    @Override
    public void inject(RecycleBinDetailActivity activity) {
      injectRecycleBinDetailActivity(activity);
    }

    /**
     * Uses PrivateWebBrowserInjections instead of AppContextInjector, though the value is still
     * the UsageTracker singleton.
     */
    private PrivateWebBrowserActivity injectPrivateWebBrowserActivity(PrivateWebBrowserActivity instance) {
      PrivateWebBrowserInjections.injectPresenter(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Like most activity methods below, sets only the UsageTracker singleton through
     * AppContextInjector.
     */
    private CoverActivity injectCoverActivity(CoverActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Uses the email screen's own injector; the value is still the UsageTracker singleton.
     */
    private EmailVerifyActivity injectEmailVerifyActivity(EmailVerifyActivity instance) {
      EmailVerifyFieldInjector.injectFactory(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    private FeqActivity injectFeqActivity(FeqActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    private AlbumFileActivity injectAlbumFileActivity(AlbumFileActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Receives UsageTracker first, then the AppConfig singleton through
     * FakeSpaceActivityMembersInjector.
     */
    private FakeSpaceActivity injectFakeSpaceActivity(FakeSpaceActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      FakeSpaceActivityMembersInjector.injectFactory(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * Receives three singletons: UsageTracker, AppConfig and CloudSyncManager, each the same
     * instance the App holds.
     */
    private AlbumFileDetailActivity injectAlbumFileDetailActivity(AlbumFileDetailActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      AlbumFileDetailActivityInjector.injectAppConfig(instance, appComponentImpl.themePrefsProvider.get());
      AlbumFileDetailActivityInjector.injectCloudSyncManager(instance, appComponentImpl.settingsProvider.get());
      return instance;
    }

    /**
     * The TransferRequestStore set here is the instance TransferViewModel also receives, so this
     * screen and that ViewModel share it.
     */
    private TransferSelectActivity injectTransferSelectActivity(TransferSelectActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      TransferSelectActivityInjector.injectTransferRequestStore(instance, appComponentImpl.fileStoreProvider.get());
      return instance;
    }

    /**
     * Only the UsageTracker is set; the transfer store is not injected into this activity.
     */
    private WifiTransferActivity injectWifiTransferActivity(WifiTransferActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Uses VerificationCodeFieldInjector rather than AppContextInjector to set the UsageTracker
     * singleton.
     */
    private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
      VerificationCodeFieldInjector.injectFactory(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * This injects the MediaPreviewHost itself, setting only its UsageTracker.
     */
    private MediaPreviewHost injectPreviewFragment(MediaPreviewHost instance) {
      // Goes through AppContextInjector like the activity methods, with the app-wide UsageTracker.
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Adds the CloudSyncManager singleton after the UsageTracker.
     */
    private CloudSyncActivity injectCloudSyncActivity(CloudSyncActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      CloudSyncActivityMembersInjector.injectFactory(instance, appComponentImpl.settingsProvider.get());
      return instance;
    }

    /**
     * The splash screen gets only the UsageTracker; if it runs before anything else asks, this
     * get() creates that singleton.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Same two singletons as CloudSyncActivity: UsageTracker, then CloudSyncManager.
     */
    private CloudSyncAuthActivity injectCloudSyncAuthActivity(CloudSyncAuthActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      CloudSyncAuthActivityMembersInjector.injectFactory(instance, appComponentImpl.settingsProvider.get());
      return instance;
    }

    /**
     * Adds the AppConfig singleton after the UsageTracker.
     */
    private ImportFileActivity injectImportFileActivity(ImportFileActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      ImportFileActivityInjector.injectAppConfig(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * Receives the most here: UsageTracker, TransferRequestStore, CloudSyncManager and AppConfig,
     * all shared app-wide instances.
     */
    private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      AlbumActivityInjector.injectTransferRequestStore(instance, appComponentImpl.fileStoreProvider.get());
      AlbumActivityInjector.injectCloudSyncManager(instance, appComponentImpl.settingsProvider.get());
      AlbumActivityInjector.injectAppConfig(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * Only the UsageTracker is set for this web image screen.
     */
    private WebImageDetailActivity injectWebImageDetailActivity(
        WebImageDetailActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Adds the AppConfig singleton after the UsageTracker.
     */
    private IntruderCaptureActivity injectIntruderCaptureActivity(IntruderCaptureActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      IntruderCaptureActivityMembersInjector.injectFactory(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private VipActivity injectVipActivity(VipActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Adds the AppConfig singleton; FacedownActionService receives the same AppConfig instance
     * through the service component.
     */
    private FacedownActionActivity injectFacedownActionActivity(FacedownActionActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      FacedownActionActivityMembersInjector.injectFactory(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * The value passed to injectViewModel is the AppConfig singleton, not a ViewModel; ViewModels
     * come from the factory instead.
     */
    private RecycleBinActivity injectRecycleBinActivity(RecycleBinActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      RecycleBinActivityMembers.injectViewModel(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * The value passed to injectPresenter is the AppConfig singleton.
     */
    private WebsitesActivity injectWebsitesActivity(WebsitesActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      WebsitesActivityInjections.injectPresenter(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private AlbumSettingsActivity injectAlbumSettingsActivity(AlbumSettingsActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Skips AppContextInjector; PasswordActivityBinder receives the UsageTracker through
     * injectViewModel and the AppConfig through injectRepository.
     */
    private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
      PasswordActivityBinder.injectViewModel(instance, appComponentImpl.appLockProvider.get());
      PasswordActivityBinder.injectRepository(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    /**
     * Only the UsageTracker is set.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Adds the shared TransferRequestStore, the same instance the sending side and
     * TransferViewModel use.
     */
    private WifiTransferReceiveActivity injectWifiTransferReceiveActivity(
        WifiTransferReceiveActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      WifiTransferReceiveActivityInjector.injectTransferRequestStore(instance, appComponentImpl.fileStoreProvider.get());
      return instance;
    }

    /**
     * Mirrors the receive side: UsageTracker, then the shared TransferRequestStore.
     */
    private WifiTransferSentActivity injectWifiTransferSentActivity(
        WifiTransferSentActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      WifiTransferSentActivityInjector.injectTransferRequestStore(instance, appComponentImpl.fileStoreProvider.get());
      return instance;
    }

    private AlbumSelectActivity injectAlbumSelectActivity(AlbumSelectActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Uses the onboarding screen's own injector to set the UsageTracker singleton.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivityInjector.setActivityAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    private ThemeActivity injectThemeActivity(ThemeActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      return instance;
    }

    /**
     * Receives UsageTracker, then AppConfig through injectViewModel and CloudSyncManager through
     * injectDetailViewModel.
     */
    private RecycleBinDetailActivity injectRecycleBinDetailActivity(RecycleBinDetailActivity instance) {
      AppContextInjector.setAppContext(instance, appComponentImpl.appLockProvider.get());
      RecycleBinDetailActivityMembers.injectViewModel(instance, appComponentImpl.themePrefsProvider.get());
      RecycleBinDetailActivityMembers.injectDetailViewModel(instance, appComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Service component with only the application component as parent; its sole injection target is
   * FacedownActionService.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FacedownActionService facedownActionService) {
      injectFacedownActionService(facedownActionService);
    }

    /**
     * Sets the AppConfig singleton on the service, the same instance FacedownActionActivity and
     * the App receive.
     */
    private FacedownActionService injectFacedownActionService(
        FacedownActionService instance) {
      FacedownActionServiceMembersInjector.injectFactory(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }
  }
}
