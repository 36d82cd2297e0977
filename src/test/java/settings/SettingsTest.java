/*
 * Robolectric tests that drive the app's settings as a user would, going through the Screens
 * helper to open the home screen, tap rows and switches, and move to whichever activity was
 * started next. Results are read in three places: the intents recorded on the shadow activity, the
 * dialog fragments now showing, and the state that survives a screen, namely the "config"
 * SharedPreferences file, PackageManager component settings and ThemeManager. opened(), dialog()
 * and clickItem() are the shared steps: tap a row and report what it started, find the dialog that
 * is up, and wait for a RecyclerView row to be bound before tapping it. Where a test checks what a
 * restarted app sees, it calls Screens.newProcess() before building a fresh ThemeManager or
 * starting SplashActivity. reset() runs after each test so that VIP status does not carry over to
 * the next one.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.base.setting.WebActivity;
import com.rallevex.base.view.UserSwitch2;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ad.AdParameter;
import com.rallevex.gallery.ui.SplashActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncActivity;
import com.rallevex.gallery.ui.feq.FeqActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.pwd.PasswordTypeDialog;
import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;
import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;
import com.rallevex.gallery.ui.setting.SettingActivity;
import com.rallevex.gallery.ui.theme.ThemeActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferActivity;
import com.rallevex.gallery.ui.vip.VipActivity;
import com.rallevex.gallery.ui.web.WebsitesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.settings.AppIconStyle;
import app.settings.ThemeManager;

/** Settings hub, disguise icons and theme colour, language, rating and feedback, legal pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class SettingsTest {

    /**
     * JUnit runs this after every test, including one that failed.
     */
    @After
    public void reset() throws Exception {
        Screens.reset(); // a test that buys VIP leaves the next one a free user
    }

    /** Scrolls [view] into sight, as a user scrolls the settings list to a row. */
    private static Activity openSettings() throws Exception {
        // Reaches the settings screen the way a user does, through the home screen's settings
        // button, and fails at once unless the next activity is a SettingActivity. Every test that
        // starts here works on that instance.
        Activity home = Screens.home();
        Screens.click(home, R.id.btn_settings);
        Activity settings = Screens.next(home);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /**
     * Taps a row after scrolling it into sight and reports what it started. It gives null when
     * nothing was started and Intent.class for an intent with no component. Otherwise it gives the
     * class named by the component. For example, the theme row gives ThemeActivity.class, while
     * view_share is expected to give Intent.class. getNextStartedActivity removes the intent it
     * returns, so each tap's result is read only once.
     */
    private static Class<?> opened(Activity from, int row) throws InterruptedException {
        Screens.click(Screens.reach(from.findViewById(row)));
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? Intent.class : classOf(intent);
    }

    /**
     * Turns the intent's component name into a Class. A name that no class on the classpath
     * matches fails the test as an AssertionError, so callers need not declare the checked
     * exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * After Screens.idle, returns the first DialogFragment among the activity's fragments or one
     * level of their child fragments. Nothing nested deeper is searched, and null means no dialog
     * fragment is attached.
     */
    private static DialogFragment dialog(Activity activity) throws InterruptedException {
        Screens.idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DialogFragment) return (DialogFragment) c;
            }
        }
        return null;
    }

    /**
     * Root view of the shown dialog's window, used to find its buttons by id. When dialog() finds
     * none, the chained call throws NullPointerException, which fails the test.
     */
    private static View dialogView(Activity activity) throws InterruptedException {
        return dialog(activity).getDialog().getWindow().getDecorView();
    }

    /**
     * A row is only tappable once a view holder is bound at that position, so this scrolls and
     * settles up to 50 times until one is found. It then taps the whole row for childId 0 or the
     * child with that id. If 50 rounds are not enough, holder stays null and the next line throws.
     */
    private static void clickItem(RecyclerView recycler, int position, int childId) throws InterruptedException {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 50 && holder == null; i++) { // the list is diffed off the main thread
            recycler.scrollToPosition(position);
            Screens.settle();
            holder = recycler.findViewHolderForAdapterPosition(position);
        }
        View item = holder.itemView;
        Screens.click(childId == 0 ? item : item.findViewById(childId));
    }

    @Test
    public void eachSettingsRowReachesItsScreen() throws Exception {
        Activity settings = openSettings();
        // Pairs of row id and the result opened() must report. Both legal rows open WebActivity,
        // and view_positive_feed and view_share start intents that have no component.
        Object[][] rows = {
                {R.id.view_theme, ThemeActivity.class}, {R.id.view_fake_space, FakeSpaceActivity.class},
                {R.id.view_facedown_action, FacedownActionActivity.class},
                {R.id.view_wifi_transfer, WifiTransferActivity.class}, {R.id.view_cloud_sync, CloudSyncActivity.class},
                {R.id.view_private_browser, WebsitesActivity.class},
                {R.id.view_intruder_capture, IntruderCaptureActivity.class}, {R.id.view_feq, FeqActivity.class},
                {R.id.view_privacy, WebActivity.class}, {R.id.view_user_agreement, WebActivity.class},
                {R.id.view_positive_feed, Intent.class}, {R.id.view_share, Intent.class}};
        for (Object[] row : rows) {
            // The row's resource entry name is the assertion message, so a failure names the row,
            // for example view_cloud_sync.
            assertEquals(settings.getResources().getResourceEntryName((int) row[0]), row[1], opened(settings, (int) row[0]));
        }
        // The PIN row opens the PIN screen with the choice of 4 or 6 keys (PasswordTypeDialog).
        Screens.click(Screens.reach(settings.findViewById(R.id.view_password)));
        // Unlike the rows above, the activity is taken with Screens.next here, because the test
        // goes on to press a button on the PIN screen.
        Activity password = Screens.next(settings);
        assertTrue(password instanceof PasswordActivity);
        Screens.click(password, R.id.btn_password_type);
        assertTrue(dialog(password) instanceof PasswordTypeDialog);
        // Account deletion has no screen behind it, so no row is offered.
        assertFalse(settings.findViewById(R.id.view_delete_account).isShown());
    }

    @Test
    public void eachSwitchWritesItsOwnSetting() throws Exception {
        Activity settings = openSettings();
        // The preferences file the four switches are expected to write. The language tests read
        // the same file.
        SharedPreferences config = settings.getSharedPreferences("config", Context.MODE_PRIVATE);
        ViewGroup root = (ViewGroup) settings.findViewById(R.id.fragment_container);
        List<UserSwitch2> switches = new java.util.ArrayList<>();
        collect(root, switches);
        // Walks the whole fragment container and expects exactly four UserSwitch2 views, in layout
        // order, which must match the order of keys below.
        assertEquals(4, switches.size());
        // A, B, C, D: biometric unlock (default on), delete after import, HD preview (default on), new player.
        List<String> keys = Arrays.asList("biometricUnlockNew", "deleteAfterImport", "hdPreview", "new_video_player");
        // Values read when a key is unset, in the same order as keys. A tap counts as written once
        // the stored value differs from these.
        boolean[] before = {true, false, true, false};
        for (int i = 0; i < 4; i++) {
            // The tap goes to child 0 of the switch rather than to the switch view itself.
            Screens.tap(((UserSwitch2) Screens.reach(switches.get(i))).getChildAt(0));
            int tapped = i; // the setting is written off the main thread
            // Blocks until the key of the switch just tapped no longer reads its default.
            Screens.waitFor(() -> config.getBoolean(keys.get(tapped), before[tapped]) != before[tapped]);
            for (int k = 0; k < 4; k++) {
                // Switches 0 to i have each been tapped once, so only their keys are flipped. For
                // example, after tapping switch 1, biometricUnlockNew reads false and
                // deleteAfterImport reads true, while hdPreview and new_video_player keep true and
                // false. A tap that also changed another key fails here.
                boolean expected = k <= i ? !before[k] : before[k];
                assertEquals(keys.get(k) + " after tapping switch " + i, expected, config.getBoolean(keys.get(k), before[k]));
            }
        }
    }

    /**
     * Depth-first in child index order, so the list follows layout order. It does not look inside
     * a UserSwitch2 it has already collected.
     */
    private static void collect(View view, List<UserSwitch2> out) {
        if (view instanceof UserSwitch2) out.add((UserSwitch2) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void chosenDisguiseFlipsAliasesAndPasswordScreenUsesItsLayout() throws Exception {
        Activity settings = openSettings();
        Screens.click(Screens.reach(settings.findViewById(R.id.view_theme)));
        Activity theme = Screens.next(settings);
        Application app = RuntimeEnvironment.getApplication();
        List<AppIconStyle> styles = new ThemeManager(app).getSortedIconStyles();
        // The theme list shows the styles in getSortedIconStyles order, so Album2's index in that
        // list is the adapter position to tap.
        int album2 = indexOf(styles, ThemeManager.Album2);
        RecyclerView recycler = theme.findViewById(R.id.recycler);
        clickItem(recycler, album2, 0);
        Screens.click(theme, R.id.btn_icon_apply);

        // Only the Album2 alias is enabled; SplashActivity itself and the other aliases are not.
        PackageManager pm = app.getPackageManager();
        // Each alias component is SplashActivity's class name plus "." and the style id, while the
        // Original style is SplashActivity itself. Only Album2 may read ENABLED, and Original must
        // be explicitly DISABLED rather than left at DEFAULT.
        for (AppIconStyle style : styles) {
            boolean original = style.getId().equals(ThemeManager.Original);
            int state = pm.getComponentEnabledSetting(new ComponentName(app,
                    SplashActivity.class.getName() + (original ? "" : "." + style.getId())));
            assertEquals(style.getId(), style.getId().equals(ThemeManager.Album2),
                    state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            if (original) assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }

        // The next start reaches the PIN screen in the Album2 style.
        Screens.newProcess();
        // After the new process, starting SplashActivity by class must lead straight to the PIN
        // screen.
        Activity password = Screens.next(Screens.open(new Intent(app, SplashActivity.class)));
        assertTrue(password instanceof PasswordActivity);
        View content = ((ViewGroup) password.findViewById(android.R.id.content)).getChildAt(0);
        // Which layout was inflated is read from the content root's tag, which must be
        // activity_password_album2.
        assertEquals("activity_password_album2", content.getTag());
    }

    @Test
    public void vipDisguiseStaysBehindTheVipCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.home();
        Activity theme = Screens.open(new Intent(app, ThemeActivity.class));
        List<AppIconStyle> styles = new ThemeManager(app).getSortedIconStyles();
        clickItem(theme.findViewById(R.id.recycler), indexOf(styles, ThemeManager.Calculator), 0);
        Screens.click(theme, R.id.btn_icon_apply);
        // For a free user, applying Calculator starts VipActivity instead, and the Calculator
        // alias stays at DEFAULT, meaning it was never switched.
        assertEquals(VipActivity.class, classOf(Shadows.shadowOf(theme).getNextStartedActivity()));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app, "com.rallevex.gallery.ui.SplashActivity.Calculator")));
        // A free style is still applied.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the tap debounce
        clickItem(theme.findViewById(R.id.recycler), indexOf(styles, ThemeManager.Album1), 0);
        Screens.click(theme, R.id.btn_icon_apply);
        // Album1 must now be the current icon style, so the VIP refusal just before does not block
        // a later free choice.
        assertEquals(ThemeManager.Album1, new ThemeManager(app).getCurrentIconStyle(true).getId());
        Screens.buyVip();
        Screens.show(theme); // the same screen for a VIP user
    }

    /**
     * Linear search by style id. An id missing from the list fails the test with the id as the
     * message.
     */
    private static int indexOf(List<AppIconStyle> styles, String id) {
        for (int i = 0; i < styles.size(); i++) if (styles.get(i).getId().equals(id)) return i;
        throw new AssertionError(id);
    }

    @Test
    public void themeColourIsKeptAfterRestart() throws Exception {
        Activity settings = openSettings();
        Screens.buyVip(); // the same rows for a VIP user
        Screens.click(Screens.reach(settings.findViewById(R.id.view_theme_color)));
        Screens.show(settings);
        // The theme colour row opens a dialog, and tapping layout_dark in it picks the dark theme.
        Screens.click(dialogView(settings).findViewById(R.id.layout_dark));
        // A new ThemeManager reads what a restarted app reads.
        Screens.newProcess();
        ThemeManager restarted = new ThemeManager(RuntimeEnvironment.getApplication());
        // A ThemeManager built after newProcess sees only what was stored, which must be kind 1
        // with AppThemeDark as its style.
        assertEquals(1, restarted.getCurrentTheme().getKind());
        assertEquals(R.style.AppThemeDark, restarted.getCurrentTheme().getStyleResId());
        Activity again = Screens.open(new Intent(settings, SettingActivity.class));
        // A settings screen opened afterwards must show the theme_dark label in its theme colour
        // row.
        assertEquals(settings.getString(R.string.theme_dark),
                ((android.widget.TextView) again.findViewById(R.id.tv_theme_color)).getText().toString());
    }

    @Test
    public void chosenLanguageIsStoredAndNextScreenCarriesIt() throws Exception {
        Activity settings = openSettings();
        Screens.click(Screens.reach(settings.findViewById(R.id.view_language)));
        Screens.show(settings);
        // The language choices are a RecyclerView inside the dialog, and each entry is chosen
        // through its btn child.
        RecyclerView list = dialogView(settings).findViewById(R.id.recycler);
        clickItem(list, 3, R.id.btn); // Deutsch
        Screens.click(dialogView(settings).findViewById(R.id.btn_done));
        // Done stores the language code under sp_languageLocale in config. An unset key reads ""
        // here.
        assertEquals("de", settings.getSharedPreferences("config", Context.MODE_PRIVATE).getString("sp_languageLocale", ""));
        Activity next = Screens.open(new Intent(settings, FeqActivity.class));
        // An activity opened afterwards, with no new process, must already carry de as its first
        // locale.
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void doneWithAStoredLanguageThatIsNotListedKeepsIt() throws Exception {
        Activity settings = openSettings();
        // commit() writes fr to disk before the dialog opens. The dialog is then closed with Done
        // without choosing anything.
        settings.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("sp_languageLocale", "fr").commit();
        Screens.click(Screens.reach(settings.findViewById(R.id.view_language)));
        Screens.click(dialogView(settings).findViewById(R.id.btn_done));
        // Done with nothing chosen must leave fr stored.
        assertEquals("fr", settings.getSharedPreferences("config", Context.MODE_PRIVATE).getString("sp_languageLocale", ""));
    }

    @Test
    public void lowRatingLeadsToFeedbackWhichRefusesEmptyAndSendsText() throws Exception {
        Activity home = Screens.home();
        // Back from a cover change the home screen asks for a review; the Play review service is
        // absent here, so the app's own rating dialog comes up.
        AdParameter ads = ((App) home.getApplication()).getAdParameter();
        ads.setReviewIntervalChangeCoverReturnedDef(1);
        ads.getNeedShowComment().setValue(AdParameter.ShowCommentType.ChangeCoverReturned);
        Screens.idle();
        Screens.click(dialogView(home).findViewById(R.id.btn_done2)); // "don't like it"
        Activity feq = Screens.next(home);
        assertTrue(feq instanceof FeqActivity);

        // Submitting with the content empty must show the feedback_content_empty toast and keep
        // the screen open.
        Screens.click(feq, R.id.tv_submit);
        assertEquals(feq.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feq.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the tap debounce
        Screens.enter(feq, R.id.et_feq_content, "Albums load slowly");
        Screens.enter(feq, R.id.et_email, "me@example.com");
        Screens.click(feq, R.id.tv_submit);
        // Once text and an address are entered, submitting finishes the screen.
        assertTrue(feq.isFinishing());
        boolean sent = false;
        // Sending is checked through the log: some Analytics line must start with "feedback:" and
        // hold both the text and the address.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            sent |= item.msg.startsWith("feedback:") && item.msg.contains("Albums load slowly") && item.msg.contains("me@example.com");
        }
        assertTrue(sent);
    }

    @Test
    public void legalPagesOpenTheirDocumentsInWebActivity() throws Exception {
        Activity settings = openSettings();
        Screens.click(Screens.reach(settings.findViewById(R.id.view_privacy)));
        Activity privacy = Screens.next(settings);
        assertTrue(privacy instanceof WebActivity);
        // The privacy row must load the privacy_policy string with "#en" appended into the
        // WebView.
        assertEquals(settings.getString(R.string.privacy_policy) + "#en",
                Shadows.shadowOf((android.webkit.WebView) privacy.findViewById(com.rallevex.base.R.id.web)).getLastLoadedUrl());
        Screens.click(Screens.reach(settings.findViewById(R.id.view_user_agreement)));
        // The agreement row is checked through its intent instead: a url extra built the same way,
        // and a title extra.
        Intent agreement = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.user_agreement) + "#en", agreement.getStringExtra("url"));
        assertNotNull(agreement.getStringExtra("title"));
        Screens.show(settings); // the rows at the end of the list, scrolled into sight
    }
}
