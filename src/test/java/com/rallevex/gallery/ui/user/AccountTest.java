/*
 * Drives the account screens under Robolectric against a local ApiServer, checking the first-start
 * token fetch, sending and checking e-mail codes, login and request signing. start clears the
 * stored token, starts a new server on a new outbox folder and writes its base URL into the
 * "config" preferences before any screen opens, so every request a test triggers reaches that
 * server. stop shuts the server down and resets process state with Screens.newProcess. Tests learn
 * what the app sent from the server's per-path request counts and captured mail (read through
 * code), and what it kept from UserPrefs. The helpers emailScreen, codeScreen and banners set up
 * the steps that several tests share.
 */
package com.rallevex.gallery.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.settings.UserPrefs;
import app.ui.widget.MessageBanner;

import com.example.api.ApiServer;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.api.request.LoginBody;
import com.rallevex.gallery.api.request.VerifyBody;
import com.rallevex.gallery.ui.pwd.PasswordActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account jobs against the account server stand-in on 127.0.0.1 (token, e-mail code, login). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AccountTest {
    /**
     * A new folder per test, so each test's server starts on an outbox of its own.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ApiServer server;
    private Context app;

    @Before
    public void start() throws Exception {
        // The Application serves both for preferences and for the casts to App that set ad
        // parameters in the tests.
        app = RuntimeEnvironment.getApplication();
        // Every test starts with no token; the first-start and stale-token tests depend on this
        // empty start.
        UserPrefs.INSTANCE.setToken("");
        server = ApiServer.start(dir.newFolder("outbox"));
        // Mode 0 is private mode, and commit writes synchronously, so the URL is stored before any
        // screen can build a request from it.
        app.getSharedPreferences("config", 0).edit().putString("baseUrl", server.baseUrl()).commit();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // Runs after the server is stopped, so the next test rebuilds its singletons against its
        // own new server.
        Screens.newProcess();
    }

    /** Each test runs as a new install: singletons an earlier test left in statics are dropped. */
    @BeforeClass
    @AfterClass
    public static void firstProcess() throws Exception {
        // Annotated for both class start and class end, so state left in statics is also dropped
        // before this class's first test and after its last one.
        Screens.newProcess();
    }

    /**
     * Finds the first "code is" followed by six digits in the mail the server holds for the
     * address and fails the test if there is none. For mail containing "code is 048213" it returns
     * "048213", and the leading zero is kept because the code stays a string.
     */
    private String code(String email) throws Exception {
        Matcher m = Pattern.compile("code is (\\d{6})").matcher(server.mailTo(email));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void loginWithMailedCodeStoresAccountAndOpensPasswordScreen() throws Exception {
        ((App) app).getAdParameter().setStartShowLogin(1);
        Activity email = Screens.next(Screens.launch());
        assertTrue(email instanceof EmailVerifyActivity);
        Screens.enter(email, R.id.edit, "ann@mail.example");
        Screens.click(email, R.id.btn_completed);
        // Waits for exactly one code request before moving on, so the code screen has been started
        // and the mail exists for code().
        Screens.waitFor(() -> server.count("user/email/sendCode") == 1);
        Activity verify = Screens.next(email);
        assertTrue(verify instanceof VerificationCodeActivity);
        // Nothing is clicked after the code is typed; entering the code alone must trigger the
        // login request awaited below.
        Screens.enter(verify, R.id.et_code, code("ann@mail.example"));
        Screens.waitFor(() -> server.count("user/login") == 1);
        // The account is stored after the login reply arrives, so it is polled for rather than
        // read at once.
        Screens.waitFor(() -> !UserPrefs.INSTANCE.getAccount(app).isEmpty());
        assertEquals("ann@mail.example", UserPrefs.INSTANCE.getAccount(app));
        assertTrue(Screens.next(verify) instanceof PasswordActivity);
    }
    private Activity emailScreen(int fromType) throws Exception {
        // fromType is passed through unchanged as an intent extra; the tests here all use 1.
        return Screens.open(new Intent(app, EmailVerifyActivity.class).putExtra("fromType", fromType));
    }

    /** The e-mail screen after a code was requested for [email]; returns the code screen. */
    private Activity codeScreen(String email) throws Exception {
        Activity screen = emailScreen(1);
        Screens.enter(screen, R.id.edit, email);
        Screens.click(screen, R.id.btn_completed);
        // Waits for at least one request rather than an exact count, then returns the screen the
        // e-mail screen started.
        Screens.waitFor(() -> server.count("user/email/sendCode") > 0);
        return Screens.next(screen);
    }

    /** Collects the messages of the banners the screen shows from now on (each lives 3 s of looper time). */
    private static List<String> banners(Activity activity) {
        // The list is filled later by the listener, so callers keep this same list and poll it
        // with waitFor.
        List<String> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) {
                // The banner's first child is read as its TextView, and its text is copied at the
                // moment the banner is added.
                if (child instanceof MessageBanner) shown.add(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString());
            }
            @Override public void onChildViewRemoved(View parent, View child) {}
        });
        return shown;
    }

    @Test
    public void firstStartStoresTokenFromServer() throws Exception {
        Screens.launch();
        // The token arrives asynchronously after launch, so the test polls until it is no longer
        // empty.
        Screens.waitFor(() -> !UserPrefs.INSTANCE.getToken().isEmpty());
        // The device id the app stored in "spUser" is the key the server used to issue the token,
        // so tokenOf(device) must equal the stored token.
        String device = app.getSharedPreferences("spUser", 0).getString("deviceId", "");
        assertEquals(1, server.count("auth/token"));
        assertEquals(server.tokenOf(device), UserPrefs.INSTANCE.getToken());
    }

    @Test
    public void wrongCodeIsRefusedWithMessageAndRightCodeThenPasses() throws Exception {
        Activity verify = codeScreen("bob@mail.example");
        List<String> banners = banners(verify);
        String right = code("bob@mail.example");
        // Picks a code sure to differ from the mailed one: 654321 if the real code is 123456,
        // otherwise 123456.
        Screens.enter(verify, R.id.et_code, right.equals("123456") ? "654321" : "123456");
        Screens.waitFor(() -> !banners.isEmpty());
        // A refused code gives exactly one error banner, stores no account and starts no screen.
        assertEquals(List.of(verify.getString(R.string.verification_code_error_tip)), banners);
        assertEquals("", UserPrefs.INSTANCE.getAccount(app));
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
        // The same screen accepts a further attempt after a refusal.
        Screens.enter(verify, R.id.et_code, right);
        Screens.waitFor(() -> !UserPrefs.INSTANCE.getAccount(app).isEmpty());
        assertTrue(Screens.next(verify) instanceof PasswordActivity);
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedBeforeAnyRequest() throws Exception {
        Activity screen = emailScreen(1);
        List<String> banners = banners(screen);
        // The button starts disabled while the field is empty, but the loop still clicks it each
        // time and expects one banner per input, the empty one included.
        assertFalse(screen.findViewById(R.id.btn_completed).isEnabled());
        String[] emails = {"", "ann@", "ann mail.example", "@mail.example"};
        for (String email : emails) {
            Screens.enter(screen, R.id.edit, email);
            // Advances 3 s, one banner's lifetime, so each click's banner comes after the previous
            // one has gone.
            Screens.later(3);
            Screens.click(screen, R.id.btn_completed);
        }
        // Four bad inputs give four identical error banners, in order.
        assertEquals(Collections.nCopies(emails.length, screen.getString(R.string.enter_email_error_tip)), banners);
        // A real 300 ms pause gives any request sent from a background thread time to reach the
        // server before the zero count is checked.
        Thread.sleep(300);
        assertEquals(0, server.count("user/email/sendCode"));
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void resendCountdownRunsAndResendsOnlyWhenOver() throws Exception {
        Activity verify = codeScreen("cy@mail.example");
        TextView status = verify.findViewById(R.id.tv_status);
        // The countdown shows 59 as soon as the code screen opens.
        assertEquals(verify.getString(R.string.verification_code_resend_tip, 59), status.getText().toString());
        Screens.waitFor(() -> !status.getText().toString().equals(verify.getString(R.string.verification_code_resend_tip, 59)));
        List<String> lower = new ArrayList<>();
        // Collects the texts for 1 through 58, so the assertion below accepts any countdown value
        // but neither 59 nor the plain resend label.
        for (int n = 1; n < 59; n++) lower.add(verify.getString(R.string.verification_code_resend_tip, n));
        assertTrue(lower.contains(status.getText().toString()));
        Screens.later(1);
        Screens.click(verify, R.id.tv_status);
        // A click while the countdown runs sends nothing, so the count is still the single request
        // from codeScreen.
        assertEquals(1, server.count("user/email/sendCode"));
        // Because the activity is the ViewModelStoreOwner, this returns the activity's own
        // CountDownViewModel; restarting it at 1 s makes the resend label appear without waiting
        // out 59 s.
        new ViewModelProvider((ViewModelStoreOwner) verify).get(CountDownViewModel.class).startCountDown(1);
        Screens.waitFor(() -> status.getText().toString().equals(verify.getString(R.string.verification_code_resend)));
        Screens.later(1);
        Screens.click(verify, R.id.tv_status);
        // Once the countdown has ended, a click sends a second code request and the countdown
        // starts over at 59.
        Screens.waitFor(() -> server.count("user/email/sendCode") == 2);
        Screens.waitFor(() -> status.getText().toString().equals(verify.getString(R.string.verification_code_resend_tip, 59)));
        assertEquals(verify.getString(R.string.verification_code_resend_tip, 59), status.getText().toString());
        assertNotNull(code("cy@mail.example"));
    }

    @Test
    public void serverDownEndsInNetworkErrorMessage() throws Exception {
        // With the server stopped before the screen opens, the code request cannot connect.
        server.stop();
        Activity screen = emailScreen(1);
        List<String> banners = banners(screen);
        Screens.enter(screen, R.id.edit, "dan@mail.example");
        Screens.click(screen, R.id.btn_completed);
        Screens.waitFor(() -> !banners.isEmpty());
        assertEquals(List.of(screen.getString(R.string.network_error_tip)), banners);
        // A failed request leaves the token empty and starts no screen.
        assertTrue(UserPrefs.INSTANCE.getToken().isEmpty());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rejectedTokenIsDroppedAndTheNextRequestFetchesAFreshOne() throws Exception {
        Activity screen = emailScreen(1);
        List<String> banners = banners(screen);
        Screens.enter(screen, R.id.edit, "eve@mail.example");
        // The token is set after the address is typed but before the click, so the code request
        // carries a token the server refuses.
        UserPrefs.INSTANCE.setToken("stale");
        Screens.click(screen, R.id.btn_completed);
        Screens.waitFor(() -> !banners.isEmpty());
        assertEquals(List.of(screen.getString(R.string.cannot_access)), banners);
        // A refused token is cleared to "" and the cannot-access tip is shown.
        assertEquals("", UserPrefs.INSTANCE.getToken());
        // Advances past the banner's 3 s before clicking again.
        Screens.later(3);
        Screens.click(screen, R.id.btn_completed);
        Screens.waitFor(() -> server.mailTo("eve@mail.example") != null);
        // Exactly one token fetch: neither opening the screen directly nor the refusal fetched
        // one, and the second click fetched one before sending the code.
        assertEquals(1, server.count("auth/token"));
        assertTrue(Screens.next(screen) instanceof VerificationCodeActivity);
    }

    @Test
    public void signIsZeroPaddedSha256OfTheFieldsInOrder() throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        int n = 0;
        while ((sha.digest(("x" + n).getBytes(StandardCharsets.UTF_8))[0] & 0xF0) != 0) n++;
        String hex = UserPrefs.INSTANCE.sha256Hex("x" + n);
        assertEquals(64, hex.length());
        // The sign bit 1 makes the BigInteger positive, and %064x pads it back to 64 hex digits.
        assertEquals(String.format("%064x", new BigInteger(1, sha.digest(("x" + n).getBytes(StandardCharsets.UTF_8)))), hex);
        UserPrefs.INSTANCE.setToken("tok");
        LoginBody login = LoginBody.Companion.create("f@mail.example", "123456", (Application) app);
        // The login sign is the hash of device id, e-mail, code, time and token joined with no
        // separators, in that order; with device "d", time 5 and code 123456 the hashed text is
        // "d", then the e-mail, then "1234565tok".
        assertEquals(UserPrefs.INSTANCE.sha256Hex(login.getDeviceId() + "f@mail.example123456" + login.getTime() + "tok"), login.getSign());
        VerifyBody verify = VerifyBody.Factory.create("f@mail.example", (Application) app);
        // The verify sign uses the same order without a code.
        assertEquals(UserPrefs.INSTANCE.sha256Hex(verify.getDeviceId() + "f@mail.example" + verify.getTime() + "tok"), verify.getSign());
    }

    @Test
    public void homeReminderOpensBindEmailAndReturnsAfterLogin() throws Exception {
        ((App) app).getAdParameter().setRemindBindEmailPage("首页");
        ((App) app).getAdParameter().setRemindBindEmailFileCount(0);
        Activity home = Screens.home();
        Screens.show(home);
        // The first fragment on the home screen is taken to be the reminder dialog.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0);
        Screens.click(dialog.getDialog().findViewById(R.id.btn_done));
        Activity screen = Screens.next(home);
        assertTrue(screen instanceof EmailVerifyActivity);
        // Reached from the reminder, the e-mail screen hides the tourist button.
        assertFalse(screen.findViewById(R.id.btn_tourists).isShown());
        Screens.enter(screen, R.id.edit, "gus@mail.example");
        Screens.click(screen, R.id.btn_completed);
        Screens.waitFor(() -> server.count("user/email/sendCode") == 1);
        Activity verify = Screens.next(screen);
        Screens.enter(verify, R.id.et_code, code("gus@mail.example"));
        // On this path a successful login finishes the code screen instead of opening the password
        // screen as at first start.
        Screens.waitFor(verify::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals("gus@mail.example", UserPrefs.INSTANCE.getAccount(app));
    }
}
