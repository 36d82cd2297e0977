/*
 * Drives three security features through their screens under Robolectric, then checks the
 * settings, database rows and started intents they leave behind. Each test reaches a feature from
 * the home screen and gets past its VIP offer through buyVipFromOffer. It then turns the feature
 * on and relaunches the app with Screens.launch, to see how the lock screen reacts to a PIN or how
 * a service reacts to sensor events. Screens.reset runs before the class and after every test. The
 * helpers at the end build gravity readings and find the dialog of a DialogFragment.
 */
package com.rallevex.gallery.ui.pwd.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.album.FAlbumActivity;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.vip.VipActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Intruder photos, the fake space and the face-down switch, from their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class SecurityTest {
    /**
     * The Robolectric application is cast to App so the tests can read its settings context and
     * pass it to the database provider.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void fresh() throws Exception {
        // Resetting before the first test lets it start from the same state as the later ones.
        Screens.reset();
    }

    @After
    public void reset() throws Exception {
        // Each test buys VIP and changes settings and database rows, so the reset runs after every
        // one.
        Screens.reset();
    }

    /** A free user sees the VIP offer on [page] instead of its switch [switchId]; then buys VIP. */
    private static void buyVipFromOffer(Activity page, int switchId) throws Exception {
        // While the user is free the switch must be hidden; the offer's start button is handed to
        // Screens.seen before VIP is bought.
        assertFalse(page.findViewById(switchId).isShown());
        Screens.seen(page.findViewById(R.id.btn_start_now));
        Screens.buyVip();
        // Showing the page again lets it react to the new VIP state, so the switch the caller taps
        // next is there.
        Screens.show(page);
    }

    @Test
    public void wrongPinsTakeIntruderPhotosThatAreCountedListedPreviewedAndCleared() throws Exception {
        // The camera permission is granted up front so the capture feature can take photos when a
        // PIN is wrong.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Screens.home();
        Activity capture = Screens.open(new Intent(home, IntruderCaptureActivity.class));
        buyVipFromOffer(capture, R.id.switch_intruder_capture);
        // Tapping the switch, now visible, must turn the intruder capture setting on.
        Screens.tap(capture.findViewById(R.id.switch_intruder_capture));
        assertEquals(Boolean.TRUE, app.getSettingsContext().getIntruderCapture().getValue());
        capture.finish();

        // Relaunching shows the lock screen; two wrong PINs come before "1234", which is the one
        // that opens home.
        Activity lock = Screens.next(Screens.launch());
        Screens.type(lock, "1111");
        Screens.type(lock, "2222");
        Screens.type(lock, "1234");
        home = Screens.next(lock);
        TextView badge = home.findViewById(R.id.btn_intruders);
        assertTrue(badge.isShown());
        // Two wrong PINs give two photos, so the badge text is the discover string formatted with
        // 2, and the database counts 2 new rows.
        assertEquals(app.getString(R.string.intruder_capture_discover, 2), badge.getText().toString());
        assertEquals(2, Screens.background(() ->
                AppDatabase.Provider.getDatabase(app, false).intruderDao().countNew()).intValue());

        Screens.click(home, R.id.btn_intruders);
        Activity list = Screens.next(home);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The list shows one row per photo.
        assertEquals(2, recycler.getChildCount());
        // The first row's button starts the preview, with the photo's file path in the "path"
        // extra.
        Screens.click(recycler.getChildAt(0).findViewById(R.id.btn));
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(IntruderPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File photo = new File(preview.getStringExtra("path"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(photo.toPath());
        // A JPEG begins with the bytes FF D8, so these two checks show that a real image was
        // written.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Clearing asks for confirmation in a dialog; after the tap the test waits half a second
        // for the delete, then checks that the list is empty and the empty tip shows.
        Screens.click(list, R.id.btn_clear);
        Screens.click(dialog(list).findViewById(R.id.btn_done));
        Screens.waitFor(500);
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertTrue(list.findViewById(R.id.empty_tip).isShown());
    }

    @Test
    public void decoyPinSetInFakeSpaceOpensTheFakeHomeWithItsOwnAlbums() throws Exception {
        Activity home = Screens.home();
        // An album named "Private" goes into the main space's database (false), so the test can
        // check that the fake home does not show it.
        Screens.background(() -> AppDatabase.Provider.getDatabase(app, false).albumDao().insertAlbum(new Album(0, "Private")));
        Activity fakeSpace = Screens.open(new Intent(home, FakeSpaceActivity.class));
        buyVipFromOffer(fakeSpace, R.id.switch_fake_space);
        Screens.tap(fakeSpace.findViewById(R.id.switch_fake_space));
        // Turning the switch on opens the PIN screen where the decoy is set.
        Activity setDecoy = Screens.next(fakeSpace);
        assertTrue(setDecoy instanceof PasswordActivity);
        // "1234" is the main PIN, so the screen stays open; "5678" is then typed twice, once to
        // enter and once to confirm, and the screen finishes.
        Screens.type(setDecoy, "1234");
        assertTrue("the main PIN is refused as decoy", !setDecoy.isFinishing());
        Screens.type(setDecoy, "5678");
        Screens.type(setDecoy, "5678");
        assertTrue(setDecoy.isFinishing());
        assertEquals(Boolean.TRUE, app.getSettingsContext().getFakeSpace().getValue());

        Activity lock = Screens.next(Screens.launch());
        // The decoy PIN opens FAlbumActivity instead of the real home.
        Screens.type(lock, "5678");
        Activity fakeHome = Screens.next(lock);
        assertTrue(fakeHome instanceof FAlbumActivity);
        Screens.waitFor(500);
        List<String> names = new ArrayList<>();
        // The fake space's database (true) must hold only the default album, and "Private" from
        // the main database must appear nowhere in the fake home's views.
        for (Album album : Screens.background(() -> AppDatabase.Provider.getDatabase(app, true).albumDao().getAllAlbums())) {
            names.add(album.getName());
        }
        assertEquals(List.of(app.getString(R.string.default_album)), names);
        assertNull(Screens.find(fakeHome.getWindow().getDecorView(), "Private"));

        // The main PIN still opens the real AlbumActivity.
        lock = Screens.next(Screens.launch());
        Screens.type(lock, "1234");
        Activity realHome = Screens.next(lock);
        assertFalse(realHome instanceof FAlbumActivity);
        assertTrue(realHome instanceof AlbumActivity);
    }

    @Test
    public void faceDownOpensTheChosenAppAndFaceUpDoesNot() throws Exception {
        // A store activity with a launcher filter is registered, so the package picked for the
        // first app option has an activity to open.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, launcher);
        // A gravity sensor is added to the shadow sensor manager; events sent through the shadow
        // reach the listeners registered on it.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensorShadow = shadowOf(sensors);
        Sensor gravitySensor = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        sensorShadow.addSensor(gravitySensor);
        Activity home = Screens.home();
        Activity facedown = Screens.open(new Intent(home, FacedownActionActivity.class));
        RadioGroup group = facedown.findViewById(R.id.group);

        // A free user's choice is undone and the VIP screen opens instead.
        Screens.click(facedown.findViewById(R.id.rb_app1));
        // For a free user the choice reverts to "not enabled", VIP opens, and the package setting
        // stays empty.
        assertEquals(R.id.rb_not_enabled, group.getCheckedRadioButtonId());
        assertEquals(VipActivity.class.getName(), shadowOf(facedown).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app.getSettingsContext().getFacedownActionAppPkg());

        Screens.buyVip();
        Screens.show(facedown);
        // After VIP the same choice stores the package and starts FacedownActionService;
        // Robolectric only records started services, so the test builds and starts the service
        // itself from that intent.
        Screens.click(facedown.findViewById(R.id.rb_app1));
        assertEquals("com.android.vending", app.getSettingsContext().getFacedownActionAppPkg());
        Intent service = shadowOf(facedown).getNextStartedService();
        assertEquals(FacedownActionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(FacedownActionService.class, service).create().startCommand(0, 1);

        // A positive z means the screen faces up, and two such readings must open nothing.
        sensorShadow.sendSensorEventToListeners(gravity(gravitySensor, 9.8f));
        sensorShadow.sendSensorEventToListeners(gravity(gravitySensor, 9.7f));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Two readings with a negative z, face down, must open the stored package's launcher
        // activity.
        sensorShadow.sendSensorEventToListeners(gravity(gravitySensor, -9.8f));
        sensorShadow.sendSensorEventToListeners(gravity(gravitySensor, -9.7f));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
    }

    /**
     * Puts all of the pull on the z axis, so the sign of z alone tells face up from face down.
     */
    private static SensorEvent gravity(Sensor sensor, float z) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(System.nanoTime())
                .setValues(new float[] {0f, 0f, z}).build();
    }

    private static android.app.Dialog dialog(Activity activity) {
        // Returns the dialog of the first DialogFragment that has one, or null when none does.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog();
        }
        return null;
    }
}
