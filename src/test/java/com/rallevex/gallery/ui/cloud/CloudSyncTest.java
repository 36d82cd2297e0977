/*
 * Exercises cloud sync end to end under Robolectric. A paid user signs in through the home screen,
 * the cloud sync page, the auth page and the account chooser. The sync tests then run the
 * scheduled sync worker against a LocalDriveServer on this machine and check the Drive's folders
 * and file contents and the database's counts. WorkManager gets an executor that only queues work
 * into the shared work queue, so runSync decides when the worker runs. Database access and sync
 * work run through inBackground while the main looper keeps idling. One test drives the upload and
 * download cipher streams directly, with no UI.
 */
package com.rallevex.gallery.ui.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.rallevex.gallery.App;
import com.rallevex.gallery.FreshInstall;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.billing.LocalPlayStore;
import app.repository.AlbumFileRepository;
import app.repository.AlbumRepository;
import app.repository.DeleteFileRepository;
import app.gallery.MediaStoreUtil;
import com.rallevex.gallery.ui.recycle.RecycleBinViewModel;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.data.Album;
import drive.local.LocalDriveServer;
import app.cloud.transfer.CloudDownloadOutputStream;
import app.cloud.transfer.CloudUploadInputStream;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;
import app.cloudsync2.CloudSyncManager;
import app.databinding.SettingsBinding2;
import app.databinding.SyncOptionBinding;

/** I1, I2: the cloud sync page behind VIP, Google sign-in, revoking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = NullTextToast.class)
public class CloudSyncTest extends FreshInstall {

    @Test
    public void paidUserSignsInWithAGoogleAccountAndRevokingSignsOut() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Registers an account of the "com.google" type with the shadow AccountManager, so the
        // account chooser that signIn opens has this entry to click.
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("owner@mail.example", "com.google"));
        // The sync work that signing in schedules is kept, not run, here.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(work -> { }).build());
        Activity home = Screens.home();
        // The purchase is set after home opens and before signIn clicks the cloud sync entry, and
        // Screens.idle lets the app process it first.
        LocalPlayStore.setPurchase(app, "com.gallery.year1");
        Screens.idle();

        signIn(home);

        // These checks hold only after signIn has returned, because the manager's state is what
        // the chooser's result changed.
        CloudSyncManager sync = app.cloudSyncContext;
        assertTrue(sync.isAuthenticated());
        assertEquals("owner@mail.example", sync.getAccount());
        Activity status = Screens.open(new Intent(app, CloudSyncActivity.class));
        SettingsBinding2 page = (SettingsBinding2) binding(status);
        assertEquals("owner@mail.example", page.text12.getText().toString());

        // button3 opens a dialog fragment, and Screens.show lays the page out so dialogView can
        // find the dialog's done button. After confirming, the page contains the
        // layout_cloud_sync_use view.
        Screens.click(page.button3);
        Screens.show(status);
        Screens.click(dialogView((FragmentActivity) status, R.id.btn_done));
        assertFalse(sync.isAuthenticated());
        assertNotNull(status.findViewById(R.id.layout_cloud_sync_use));
        Screens.show(status);
    }

    /** The upload stream hides the first bytes in a trailer; the download stream, fed the ranges CloudDriveSync asks for, restores them. */
    @Test
    public void cipherStreamsRoundTripAFileThroughTheRangesTheDriveDownloadUses() throws Exception {
        // A fixed seed gives the same 5000 bytes on every run, well over the 24-byte prefix that
        // the later checks compare.
        byte[] original = new byte[5000];
        new java.util.Random(7).nextBytes(original);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        java.nio.file.Files.write(file.toPath(), original);
        AlbumFile albumFile = new AlbumFile(1L, "photo.jpg", 2L, file.getAbsolutePath());
        albumFile.setSize(original.length);

        java.io.ByteArrayOutputStream sent = new java.io.ByteArrayOutputStream();
        try (CloudUploadInputStream in = new CloudUploadInputStream(albumFile, () -> false)) {
            byte[] buffer = new byte[1000];
            // Reads in chunks of up to 1000 bytes until read returns 0 or -1, so the trailer added
            // after the file's 5000 bytes is collected as well.
            for (int n; (n = in.read(buffer, 0, buffer.length)) > 0; ) sent.write(buffer, 0, n);
        }
        byte[] cloud = sent.toByteArray();
        // The cloud copy is longer than the file and starts with an 8-character marker, and its
        // first 24 bytes differ from the original's first 24.
        assertTrue(cloud.length > original.length);
        assertEquals("Example@", new String(cloud, 0, 8));
        assertFalse(java.util.Arrays.equals(java.util.Arrays.copyOf(original, 24), java.util.Arrays.copyOf(cloud, 24)));

        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "cache.bin");
        AlbumFile[] restored = new AlbumFile[1];
        // The callback keeps the AlbumFile that the stream passes back as info, and it returns
        // Unit because the parameter is a Kotlin function type.
        CloudDownloadOutputStream out = new CloudDownloadOutputStream(() -> false, (path, info) -> {
            restored[0] = (AlbumFile) info;
            return kotlin.Unit.INSTANCE;
        });
        // range(out, cloud, 0, 24) writes 25 bytes, indices 0 to 24. readHeaderRange then names
        // the inclusive span holding the info, and that span is fed next. The cache file opens
        // only after this, and the body from index 24 through begin - 1 follows. finishDownload
        // must come last for the file to equal the original.
        range(out, cloud, 0, 24);
        kotlin.Pair<?, ?> infoRange = out.readHeaderRange();
        long begin = (Long) infoRange.getFirst();
        range(out, cloud, begin, (Long) infoRange.getSecond());
        assertTrue(out.beginFileWrite(cache.getAbsolutePath()));
        range(out, cloud, 24, begin - 1);
        out.finishDownload(cache.getAbsolutePath());
        out.close();
        assertTrue(java.util.Arrays.equals(original, java.nio.file.Files.readAllBytes(cache.toPath())));
        assertEquals("photo.jpg", restored[0].getFileName());
    }

    /** What an HTTP range request for bytes first..last (inclusive, clipped at the end) writes. */
    private static void range(java.io.OutputStream out, byte[] content, long first, long last) throws java.io.IOException {
        // Example: with 5000 bytes of content, first 4990 and last 5100 give end = min(5101, 5000)
        // = 5000, so 10 bytes are written. Offsets are cast to int.
        int end = (int) Math.min(last + 1, content.length);
        out.write(content, (int) first, end - (int) first);
    }

    /**
     * The fields below are set by paidUserSignedInWithAnAlbumOfThreeFiles. The work queue receives
     * every Runnable that WorkManager hands to its executor, and originals keeps the bytes of p0
     * to p2 in insertion order.
     */
    private App app;
    private LocalDriveServer drive;
    private final java.util.concurrent.BlockingQueue<Runnable> work = new java.util.concurrent.LinkedBlockingQueue<>();
    private AppDatabase db;
    private long albumId;
    private final java.util.List<byte[]> originals = new java.util.ArrayList<>();

    @After
    public void stopDrive() {
        // drive stays null in tests that never start the server, such as the two at the top.
        if (drive != null) drive.stop();
    }

    @Test
    public void syncUploadsAnAlbumsFilesEncryptedIntoItsDriveFolder() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        onWifi(app);
        runSync();

        // The Drive folder takes the album's name.
        org.json.JSONObject trip = drive.folder("Trip");
        assertNotNull(trip);
        java.util.List<org.json.JSONObject> uploaded = drive.filesIn(trip.getString("id"));
        assertEquals(3, uploaded.size());
        for (org.json.JSONObject f : uploaded) {
            byte[] stored = drive.content(f.getString("id"));
            // Each stored file is compared against all three originals, so no upload may equal any
            // plaintext.
            for (byte[] original : originals) assertFalse(java.util.Arrays.equals(original, stored));
        }
        int[] counts = new int[2]; // as the worker counts: files still without a sync time, files synced
        inBackground(() -> {
            counts[0] = new AlbumFileRepository(db.albumFileDao()).countSynced();
            counts[1] = new AlbumFileRepository(db.albumFileDao()).countPending();
        });
        assertEquals(0, counts[0]);
        assertEquals(3, counts[1]);
    }

    @Test
    public void withWifiOnlySetAndNoWifiNothingIsSent() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        // onWifi is not called here, so Wi-Fi-only, which is on after sign-in, leaves the worker
        // with no allowed network.
        assertTrue(app.cloudSyncContext.isOnlyWifi());
        runSync();
        // No folder of this name was created on the Drive.
        assertEquals(null, drive.folder("rallevexGallery"));
        int[] unsynced = new int[1];
        inBackground(() -> unsynced[0] = new AlbumFileRepository(db.albumFileDao()).countSynced());
        assertEquals(3, unsynced[0]); // the worker's count of files still without a sync time
    }

    @Test
    public void aRenamedAlbumRenamesItsDriveFolder() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        onWifi(app);
        runSync();
        String folderId = drive.folder("Trip").getString("id");

        inBackground(() -> {
            Album album = new AlbumRepository(db.albumDao()).getAlbumById(albumId);
            album.setName("Beach"); // renamed here: the new name with its time, which marks the album for the next sync
            album.setModifyTime(System.currentTimeMillis());
            new AlbumRepository(db.albumDao()).update(album);
        });
        Thread.sleep(3100); // the manager schedules the work at most every 3 s
        // syncFrom schedules a new worker, Screens.idle lets WorkManager queue it, and runSync
        // then takes it from the queue.
        app.cloudSyncContext.syncFrom("syncNow");
        Screens.idle();
        runSync();
        // The same folder id under the new name shows that the folder was renamed and not created
        // again.
        assertEquals(folderId, drive.folder("Beach").getString("id"));
        assertEquals(null, drive.folder("Trip"));
    }

    @Test
    public void aFileDeletedForGoodInTheRecycleBinIsDeletedOnTheDrive() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        onWifi(app);
        runSync();
        String folderId = drive.folder("Trip").getString("id");
        AlbumFile[] first = new AlbumFile[1];
        inBackground(() -> {
            first[0] = LocalFiles.of(db).listDeletedAt(albumId).get(0);
            LocalFiles.of(db).updateDeleteTime(first[0].getId()); // moved to the recycle bin
        });
        // At this point the file is only in the recycle bin and no sync has run, so the Drive
        // still holds its content.
        assertNotNull(drive.content(first[0].getCloudFileId()));

        RecycleBinViewModel bin = new RecycleBinViewModel(LocalFiles.of(db), new DeleteFileRepository(db.deleteFileDao()), app);
        // observeForever keeps the LiveData active so the items load. The loop below spins the
        // main looper for up to 10 s until item 0 appears.
        bin.getItems().observeForever(items -> { });
        for (long end = System.currentTimeMillis() + 10000; bin.getItem(0) == null && System.currentTimeMillis() < end; ) Screens.idle();
        boolean[] deleted = new boolean[1];
        // The callback only sets a flag, which the next loop polls for up to 10 s.
        bin.deleteItem(0, () -> { deleted[0] = true; return kotlin.Unit.INSTANCE; });
        for (long end = System.currentTimeMillis() + 10000; !deleted[0] && System.currentTimeMillis() < end; ) Screens.idle();
        assertTrue(deleted[0]);

        Thread.sleep(3100); // the manager schedules the work at most every 3 s
        app.cloudSyncContext.syncFrom("syncNow");
        Screens.idle();
        runSync();
        assertEquals(null, drive.content(first[0].getCloudFileId()));
        // Two of the three uploads remain in the album's folder.
        assertEquals(2, drive.filesIn(folderId).size());
        int[] pending = new int[1];
        inBackground(() -> pending[0] = new DeleteFileRepository(db.deleteFileDao()).getAll().size());
        assertEquals(0, pending[0]); // the Drive's 204 counts as deleted
    }

    @Test
    public void aFileTooShortToEncryptIsNotUploaded() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        onWifi(app);
        inBackground(() -> {
            java.io.File file = new java.io.File(app.getFilesDir(), "tiny.jpg");
            // This 10-byte row is inserted after sign-in and before the first sync. The Drive
            // still holds only the original three files afterwards, so this row was not uploaded.
            java.nio.file.Files.write(file.toPath(), new byte[10]);
            AlbumFile row = new AlbumFile(0L, "tiny.jpg", albumId, file.getAbsolutePath());
            row.setSize(10);
            new AlbumFileRepository(db.albumFileDao()).insert(row);
        });
        runSync();
        assertEquals(3, drive.filesIn(drive.folder("Trip").getString("id")).size());
    }

    @Test
    public void aFileOnlyOnTheDriveIsDownloadedAndDecryptedEqualToItsOriginal() throws Exception {
        paidUserSignedInWithAnAlbumOfThreeFiles();
        onWifi(app);
        runSync();
        AlbumFile[] first = new AlbumFile[1];
        inBackground(() -> {
            first[0] = LocalFiles.of(db).listDeletedAt(albumId).get(0);
            // The row is removed, but the cloud file id kept in first[0] still names the Drive
            // copy.
            LocalFiles.of(db).delete(first[0].getId()); // gone here, kept on the Drive
        });
        java.io.File local = new java.io.File(app.getFilesDir(), first[0].getFileName());
        byte[] original = java.nio.file.Files.readAllBytes(local.toPath());
        // Deleting the local file means the restored bytes can only come from the Drive.
        assertTrue(local.delete());

        Thread.sleep(3100);
        app.cloudSyncContext.syncFrom("syncNow");
        Screens.idle();
        runSync();
        AlbumFile[] back = new AlbumFile[1];
        inBackground(() -> {
            for (AlbumFile f : LocalFiles.of(db).listDeletedAt(albumId)) {
                // Rows are matched by cloud file id, because the downloaded file comes back as a
                // new row.
                if (f.getCloudFileId().equals(first[0].getCloudFileId())) back[0] = f;
            }
        });
        assertNotNull(back[0]);
        assertEquals(first[0].getFileName(), back[0].getFileName());
        // The restored row's uri is turned into a file path to read the decrypted bytes.
        byte[] restored = java.nio.file.Files.readAllBytes(new java.io.File(MediaStoreUtil.Helper.toFilePath(back[0].getUri())).toPath());
        assertTrue(java.util.Arrays.equals(original, restored));
    }

    /** A paid user with the album "Trip" of three files signs in; the Drive replacement runs on this machine. */
    private void paidUserSignedInWithAnAlbumOfThreeFiles() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        drive = LocalDriveServer.start(new java.io.File(app.getCacheDir(), "drive"));
        // The Drive root URL is written to the "config" preferences before sign-in and before any
        // worker runs, so the sync targets the local server. commit writes synchronously, so the
        // value is already stored when the next line runs.
        app.getSharedPreferences("config", 0).edit().putString("driveRootUrl", drive.rootUrl()).commit();
        // work::add only queues each Runnable, and nothing runs until runSync takes it.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(work::add).build());
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("owner@mail.example", "com.google"));
        Activity home = Screens.home();
        LocalPlayStore.setPurchase(app, "com.gallery.year1");
        Screens.idle();
        db = AppDatabase.Provider.getDatabase(app, false);
        inBackground(() -> {
            albumId = new AlbumRepository(db.albumDao()).insert(new Album(0L, "Trip"));
            for (int i = 0; i < 3; i++) {
                // Sizes 3000, 3001 and 3002 with seeds 0 to 2 give three distinct files that are
                // the same on every run.
                byte[] bytes = new byte[3000 + i];
                new java.util.Random(i).nextBytes(bytes);
                java.io.File file = new java.io.File(app.getFilesDir(), "p" + i + ".jpg");
                java.nio.file.Files.write(file.toPath(), bytes);
                AlbumFile row = new AlbumFile(0L, "p" + i + ".jpg", albumId, file.getAbsolutePath());
                row.setSize(bytes.length);
                new AlbumFileRepository(db.albumFileDao()).insert(row);
                originals.add(bytes);
            }
        });
        signIn(home);
        Screens.idle();
    }

    /** WorkManager hands the scheduled sync worker to its executor; it runs here, off the main thread. */
    private void runSync() throws Exception {
        // Waits up to 10 s for a queued worker. A null result fails the test, because it means no
        // sync was scheduled.
        Runnable sync = work.poll(10, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(sync);
        inBackground(sync::run);
        Screens.idle();
    }

    /** From home: cloud sync page, its start button, the auth page, the Google account chooser; back on the auth page. */
    private static void signIn(Activity home) throws Exception {
        Screens.click(home, R.id.btn_cloud_sync);
        Activity cloud = Screens.next(home);
        Screens.click(cloud, R.id.btn_start_now);
        Activity auth = Screens.next(cloud);
        assertTrue(auth instanceof CloudSyncAuthActivity);
        Screens.click(((SyncOptionBinding) binding(auth)).actionButton);

        Activity chooser = Screens.next(auth);
        Screens.show(chooser);
        Screens.click(Screens.find(chooser, "owner@mail.example"));
        ShadowActivity hub = Shadows.shadowOf(chooser);
        // Robolectric does not pass results between activities by itself. This call hands the
        // chooser's result code and intent to the auth activity, as the result of the activity it
        // started for a result.
        Shadows.shadowOf(auth).receiveResult(Shadows.shadowOf(auth).getNextStartedActivityForResult().intent,
                hub.getResultCode(), hub.getResultIntent());
        Screens.idle();
        // The auth page finishes once the picked account has been accepted.
        assertTrue(auth.isFinishing());

    }

    /** The device's active network becomes a validated Wi-Fi network. */
    private static void onWifi(App app) {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are set on the current active network, so later connectivity checks see
        // validated Wi-Fi with internet.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs [step] off the main thread, as the app's database and sync work run, and waits for it. */
    private static void inBackground(Step step) throws Exception {
        // The array carries any exception out of the worker thread, so it is rethrown on the
        // calling thread.
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        // The main thread keeps running meanwhile, as on a device: values posted from the work arrive.
        for (long end = System.currentTimeMillis() + 60000; thread.isAlive() && System.currentTimeMillis() < end; ) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            thread.join(10);
        }
        if (failure[0] != null) throw failure[0];
    }

    private static Object binding(Activity activity) {
        // The first child of the content view is the inflated layout's root, and getBinding
        // returns its data binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static View dialogView(FragmentActivity activity, int id) {
        // Returns a view from the first dialog fragment that has a live dialog, and null when
        // there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }
}

/** The local-side file repository the recycle bin uses (its package name is hidden by the test's field "app"). */
final class LocalFiles {
    /**
     * Each call builds a new repository over the database's album file DAO.
     */
    static app.album.AlbumFileRepository of(AppDatabase db) {
        return new app.album.AlbumFileRepository(db.albumFileDao());
    }
}
