/*
 * Three Robolectric tests drive AdManager, each as a new install because FreshInstall drops the
 * process singletons around every test. The first walks a new user from the launcher through PIN
 * setup to home and reads the "app-ads" log to see splash, banner, native and interstitial each
 * fail to fill. The second checks the new-user flag across two launches. The third points
 * AdManager at platform 3, whose provider fills and closes at once, and checks the count and
 * wall-clock interval rules with real sleeps.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.branding.UsageTracker;

import com.applovin.mediation.ads.MaxAdView;
import com.rallevex.gallery.App;
import com.rallevex.gallery.FreshInstall;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** J2: ads through AdManager and the provider the config picks; its frequency rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the interval test leaves recent shows behind it
public class AdManagerTest extends FreshInstall {

    @Test
    public void freeUsersSplashBannerNativeAndInterstitialEndInNoFill() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.setAlbumGuideShow(false);
        // Home then loads a native ad, whose load error the log checks below.
        app.getAdParameter().setNativeAdInHome(true);
        // The asserts read this log, so logging must be on before the splash makes its first ad
        // call.
        AdManager.INSTANCE.setLogEnabled(true);

        Activity splash = Screens.launch();
        // Six seconds of looper time let the splash's ad wait run out, which the log shows as a
        // Timeout result.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Activity password = Screens.next(splash);
        assertTrue(password instanceof PasswordActivity);
        // The PIN is entered twice, once to set it and once to confirm it.
        Screens.type(password, "1234");
        Screens.type(password, "1234");
        FragmentActivity home = (FragmentActivity) Screens.next(password);
        assertTrue(home instanceof AlbumActivity);
        // Gives the banner, native and interstitial loads started on home time to fail before the
        // interstitial is asked for.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        List<AdResult> results = new ArrayList<>();
        AdManager.INSTANCE.showInterstitial(home, "CreateAlbum", 1, 0, true, false, false, new HashMap<>(), true,
                null, null, null, null, r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        String log = ShadowLog.getLogsForTag("app-ads").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("loadBanner: provider == com.rallevex.ad.impl.applovin.ApplovinAdProvider"));
        assertTrue(log, log.contains("showSplash Error: 204-No fill for rallevex-max-app-open"));
        assertTrue(log, log.contains("showSplash: result == Timeout"));
        assertTrue(log, log.contains("preloadInterstitial Error: 204"));
        assertTrue(log, log.contains("banner FailedToLoad No fill for rallevex-max-banner"));
        assertTrue(log, log.contains("ApplovinNativeAd: Failed to load native ad with error adUnitId: rallevex-max-native"));
        assertTrue(log, log.contains("loadNative: result == LoadError"));
        // With nothing loaded the interstitial reports exactly one result, Timeout, not a load
        // error.
        assertEquals(List.of(AdResult.Timeout), results);

        // After its failed load the banner's ad view stays in ad_container but is hidden, and home
        // stays open.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.ad_container)).getChildAt(0);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void onlyTheFirstLaunchCountsAsANewUser() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.getAppContext().isNewUser());
        // A tracker built on the same storage afterwards no longer sees a new user, so the first
        // launch has been recorded.
        assertFalse(new UsageTracker(app).isNewUser()); // the next launch's tracker
    }

    @Test
    public void showsAreCountedAndSpacedByTheShowLoadAndSplashIntervals() throws Exception {
        FragmentActivity home = (FragmentActivity) Screens.home();
        AdManager ads = AdManager.INSTANCE;
        Map<String, Object> units = Map.of("appId", "t", "splashId", "s", "interstitialId", "i", "bannerId", "b");
        // The config is keyed by platform, and init's 3 picks these unit ids and the provider that
        // fills at once.
        ads.setSdkConfig(Map.of(3, units));
        // The rules read the wall clock: load (splash to interstitial) 1 s, splash 2 s, show (between interstitials) 2 s.
        ads.init(home, 3, () -> 1, () -> 2, () -> 2, null);

        // The count is per key, so freqB below starts with a count of its own.
        assertEquals(AdResult.IntervalInterception, interstitial(home, "freqA", 2)); // every 2nd call of a key
        assertEquals(AdResult.ShowSucceed, interstitial(home, "freqA", 2));
        // freqB's limit of 1 lets the call through, but the show above was under 2 s ago.
        assertEquals(AdResult.TimeIntervalInterception, interstitial(home, "freqB", 1));

        // Real sleep is needed because the rules read the wall clock, which looper idling does not
        // move; 2.1 s passes both 2 s intervals.
        Thread.sleep(2100);
        assertEquals(AdResult.ShowSucceed, splash(home));
        assertEquals(AdResult.TimeIntervalInterception, interstitial(home, "freqB", 1)); // too soon after a splash

        Thread.sleep(1100);
        // 1.1 s after the splash passes the 1 s load interval, and the last interstitial show is
        // now 3.2 s back.
        assertEquals(AdResult.ShowSucceed, interstitial(home, "freqB", 1));
        assertEquals(AdResult.TimeIntervalInterception, splash(home)); // too soon after the last splash
    }

    /**
     * Asks for one interstitial, idles the looper once so the result callback runs, and returns
     * the first result; get(0) throws when no callback came.
     */
    private static AdResult interstitial(FragmentActivity activity, String key, int limit) {
        List<AdResult> results = new ArrayList<>();
        AdManager.INSTANCE.showInterstitial(activity, key, limit, 0, true, false, false, new HashMap<>(), true,
                null, null, null, null, r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        return results.get(0);
    }

    /**
     * The splash counterpart of interstitial, with its own key and a limit of 1 so the count never
     * blocks it.
     */
    private static AdResult splash(FragmentActivity activity) {
        List<AdResult> results = new ArrayList<>();
        AdManager.INSTANCE.showSplash(activity, "freqSplash", 1, 0, new HashMap<>(), true,
                null, null, null, null, r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        return results.get(0);
    }
}
