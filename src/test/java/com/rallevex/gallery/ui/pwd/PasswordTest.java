/*
 * Tests the PIN screen by launching the app or starting PasswordActivity directly, typing digits
 * with Screens.type, reading the tip and message TextViews, and checking which activity opens
 * next. Screens.newProcess runs before the class, after each test and after the class, so each
 * test starts with no state left by another. Tests that reach home through Screens.home then
 * unlock with 1234, the PIN that path leaves set. One test checks that a separate fake space PIN
 * opens FAlbumActivity and its own database.
 */
package com.rallevex.gallery.ui.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.rallevex.gallery.Screens;
import com.rallevex.gallery.R;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.album.FAlbumActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The PIN screen: set, unlock, 6-key PIN, fake space; from the launcher as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class PasswordTest {

    /** Each test starts as a new install: the App of the next test then builds fresh singletons. */
    @BeforeClass
    @AfterClass
    public static void firstProcess() throws Exception {
        // Also resets any state left by another test class before the first test here.
        Screens.newProcess();
    }

    @After
    public void newProcess() throws Exception {
        Screens.newProcess();
    }

    private static String text(Activity a, int id) {
        // The view with this id must be a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A second start of the app: splash, then the PIN screen in unlock mode. */
    private static Activity relaunch() throws Exception {
        // Screens.launch yields the splash screen, and the next activity it starts is the PIN
        // screen.
        Activity password = Screens.next(Screens.launch());
        assertEquals("Enter your PIN", text(password, R.id.tv_tip));
        return password;
    }

    @Test
    public void newUserSetsPinAfterARefusedConfirmationAndLandsHome() throws Exception {
        Activity password = Screens.next(Screens.launch());
        assertEquals("Set a PIN", text(password, R.id.tv_tip));
        Screens.type(password, "1234");
        assertEquals("Enter the PIN again", text(password, R.id.tv_tip));
        Screens.type(password, "4321");
        assertEquals("The PINs do not match. Try again", text(password, R.id.tv_message));
        assertEquals("Set a PIN", text(password, R.id.tv_tip));
        // null means no activity was started after the mismatch.
        assertNull(Screens.next(password));
        // Two equal entries set the PIN and confirm it.
        Screens.type(password, "1234");
        Screens.type(password, "1234");
        assertTrue(Screens.next(password) instanceof AlbumActivity);
    }

    @Test
    public void secondStartUnlocksWithThePinAndRefusesAWrongOne() throws Exception {
        Screens.home();
        Activity password = relaunch();
        Screens.type(password, "9999");
        assertEquals("Wrong PIN", text(password, R.id.tv_message));
        assertNull(Screens.next(password));
        Screens.type(password, "1234");
        assertTrue(Screens.next(password) instanceof AlbumActivity);
    }

    @Test
    public void sixKeyPinChosenInTheLengthDialogSetsAndUnlocks() throws Exception {
        Activity password = Screens.next(Screens.launch());
        Screens.click(password, R.id.btn_password_type);
        Screens.show(password);
        Screens.click(Screens.inDialog(password, R.id.btn_length_6));
        // Six empty circles show that the dialog switched the PIN length.
        assertEquals("○○○○○○", text(password, R.id.tv_keys));
        Screens.type(password, "123456");
        Screens.type(password, "123456");
        assertTrue(Screens.next(password) instanceof AlbumActivity);

        // No newProcess runs within a test, so the relaunch keeps the six-key PIN and its length.
        Activity unlock = relaunch();
        assertEquals("○○○○○○", text(unlock, R.id.tv_keys));
        Screens.type(unlock, "123456");
        assertTrue(Screens.next(unlock) instanceof AlbumActivity);
    }

    @Test
    public void fakeSpacePinUnlocksIntoTheFakeAlbumsAndItsOwnDatabase() throws Exception {
        Activity home = Screens.home();
        // FakeSpaceActivity's switch and its change button start the screen so.
        PasswordActivity.start(home, 1, false, "space_1");
        Activity fake = Screens.next(home);
        assertEquals("Set the fake space PIN", text(fake, R.id.tv_tip));
        Screens.type(fake, "5678");
        Screens.type(fake, "5678");
        // Setting the fake PIN finishes this screen without opening another activity.
        assertTrue(fake.isFinishing());

        Activity password = relaunch();
        // The fake PIN, typed at the normal unlock screen, leads into the fake albums.
        Screens.type(password, "5678");
        Activity fakeHome = Screens.next(password);
        assertTrue(fakeHome instanceof FAlbumActivity);
        // Passing true to getDatabase gives the fake space's database.
        assertEquals("app-db-fake", AppDatabase.Provider.getDatabase(fakeHome, true).getOpenHelper().getDatabaseName());
    }

    /** Each app-icon disguise (the launcher aliases the theme screen switches to) has its own PIN screen, which unlocks. */
    @Test
    public void eachDisguisedPinScreenUnlocksWithThePin() throws Exception {
        Activity home = Screens.home();
        app.settings.ThemeManager themes = ((com.rallevex.gallery.App) home.getApplication()).appContext.getStorageHelper();
        String[][] disguises = {{"Album1", "activity_password_album1"}, {"Album2", "activity_password_album2"},
                {"Calculator", "activity_password_calculator"}, {"Calendar", "activity_password_calendar"},
                {"Clock", "activity_password_clock"}, {"Pet", "activity_password_pet"},
                {"Weather", "activity_password_weather"}, {"Original", "activity_password"}};
        for (String[] disguise : disguises) {
            // Each pass switches the icon style and then starts a new unlock screen. The layout
            // root's tag names the layout that screen inflated.
            themes.applyIconStyle(disguise[0]);
            // The splash of a disguised launcher icon starts the PIN screen in unlock mode so.
            PasswordActivity.start(home, 2, false);
            Activity unlock = Screens.next(home);
            assertEquals(disguise[1], ((android.view.ViewGroup) unlock.findViewById(android.R.id.content)).getChildAt(0).getTag());
            Screens.type(unlock, "9999");
            assertEquals("Wrong PIN", text(unlock, R.id.tv_message));
            // The keypad must be laid out before its key views can be found and clicked.
            Screens.show(unlock);
            Screens.click(Screens.find(unlock, "1"));
            // Typing 1 and then deleting it must leave the entry empty, or the 1234 typed next
            // would not unlock.
            Screens.tap(deleteKey(unlock));
            Screens.type(unlock, "1234");
            assertTrue(Screens.next(unlock) instanceof AlbumActivity);
        }
    }

    /** The keypad's delete key: the last key of the grid. */
    private static android.view.View deleteKey(Activity password) {
        androidx.recyclerview.widget.RecyclerView keypad = password.findViewById(R.id.rv_keypad);
        // findViewByPosition returns null for a key that is not laid out, which is why the caller
        // shows the screen first.
        return keypad.getLayoutManager().findViewByPosition(keypad.getAdapter().getItemCount() - 1).findViewById(R.id.btn_key);
    }

    /** The two spaces' PINs must differ, whichever of them is set second. */
    @Test
    public void aPinEqualToTheOtherSpacesPinIsRefused() throws Exception {
        Activity home = Screens.home();
        PasswordActivity.start(home, 1, false, "space_1");
        Activity fake = Screens.next(home);
        // 1234 is the main PIN that Screens.home set, so it is refused for the fake space.
        Screens.type(fake, "1234");
        assertEquals("The fake space PIN must differ from your PIN", text(fake, R.id.tv_message));
        Screens.type(fake, "5678");
        Screens.type(fake, "5678");

        // The settings screen's "change PIN" start.
        PasswordActivity.start(home, 0, false, "");
        Activity change = Screens.next(home);
        Screens.type(change, "5678");
        // The refusal also returns the screen to its "Set a PIN" step.
        assertEquals("This PIN is already the fake space PIN", text(change, R.id.tv_message));
        assertEquals("Set a PIN", text(change, R.id.tv_tip));
    }
}
