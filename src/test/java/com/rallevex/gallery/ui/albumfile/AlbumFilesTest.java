/*
 * Drives the album screen and the importer, with MediaStoreProvider registered under the
 * MediaStore authority and the originals written as zero-filled files with chosen modification
 * times in DCIM/Camera. openAlbum inserts an album through the DAO and opens AlbumFileActivity for
 * it. It also sets the db and albumId fields that rows and the tests read, so it must run first.
 * pickAndImport and albumWith import through the importer screens. Each test then taps album
 * actions and checks the rows through db, which runs DAO calls on a worker thread.
 */
package com.rallevex.gallery.ui.albumfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.Vault;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import album.model.AlbumMapper;
import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Files in an album: import, delete originals, recycle bin, move, export, share, sort, layout, details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AlbumFilesTest {
    private AppDatabase db;
    private File camera;
    private long albumId;

    @Before
    public void setUp() throws Exception {
        // MediaStore queries and deletes made in these tests go to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // mkdirs leaves an existing directory as it is.
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
    }

    static <T> T db(Callable<T> work) throws Exception {
        // A fresh single-thread executor per call keeps Room's DAO work off the main thread. get
        // blocks for the result or rethrows a failure wrapped in ExecutionException, and the
        // executor is shut down either way.
        ExecutorService e = Executors.newSingleThreadExecutor();
        try { return e.submit(work).get(); } finally { e.shutdown(); }
    }

    /** Opens the album screen as the home screen does, on a new album made through the app's DAO. */
    private AlbumFileActivity openAlbum(String name) throws Exception {
        android.app.Application home = RuntimeEnvironment.getApplication();
        db = AppDatabase.Provider.getDatabase(home, true);
        // insertAlbum returns the new id, kept in albumId for rows and later lookups.
        albumId = db(() -> db.albumDao().insertAlbum(new Album(0, name)));
        Album album = db(() -> db.albumDao().getAlbumById(albumId));
        // The album goes in as the model AlbumMapper builds from the stored row, together with
        // fromType album.
        Intent intent = new Intent(home, AlbumFileActivity.class)
                .putExtra("album", AlbumMapper.INSTANCE.toModel(album)).putExtra("fromType", "album");
        return (AlbumFileActivity) Screens.open(intent);
    }

    private File media(String name, int bytes, long time) throws Exception {
        File f = new File(camera, name);
        // The content is all zero bytes; only the length matters, compared later against copies
        // and exports.
        Files.write(f.toPath(), new byte[bytes]);
        // The modification time feeds the date sort and the creation date in the details dialog,
        // as those tests expect.
        f.setLastModified(time);
        return f;
    }

    /** Picks the given number of media in the importer opened from the album's add button and confirms. */
    private Activity pickAndImport(AlbumFileActivity files, int count) throws Exception {
        Screens.click(files, R.id.fab_add);
        Activity picker = Screens.next(files);
        assertTrue(picker instanceof ImportFileActivity);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        for (int i = 0; i < count; i++) {
            // Cells are tapped by adapter position, so each of the first count cells must be laid
            // out.
            Screens.click(grid.findViewHolderForAdapterPosition(i).itemView);
            Screens.idle();
        }
        Screens.click(picker, R.id.confirm_button);
        Screens.show(picker);
        // The importer is returned with its import dialog open. In these tests btn_cancel keeps
        // the originals and btn_delete removes them.
        return picker;
    }

    private View dialogView(Activity activity, int id) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Searches every dialog fragment's view for id, returning null when none has it.
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private List<AlbumFile> rows() throws Exception {
        // Needs openAlbum to have set db and albumId.
        return db(() -> db.albumFileDao().listAlbumFiles(albumId));
    }

    @Test
    public void importerTakePhotoOpensTheCamera() throws Exception {
        AlbumFileActivity files = openAlbum("Trip");
        Screens.click(files, R.id.fab_add);
        Activity picker = Screens.next(files);
        Screens.click(picker, R.id.capture_button);
        // tv_option1 in the dialog from the capture button leads to ACTION_IMAGE_CAPTURE.
        Vault.tapInDialog(picker, R.id.tv_option1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivity().getAction());
    }

    @Test
    public void importsThreeImagesAndAVideo() throws Exception {
        // There are three images (a.jpg, b.jpg, c.png) and one video (d.mp4), with distinct sizes,
        // so each copy's length matches only its own original.
        File[] originals = {media("a.jpg", 100, 1_000_000L), media("b.jpg", 200, 2_000_000L), media("c.png", 300, 3_000_000L), media("d.mp4", 400, 4_000_000L)};
        AlbumFileActivity files = openAlbum("Trip");
        Activity picker = pickAndImport(files, 4);
        // btn_cancel keeps the originals and lets the importer finish with RESULT_OK.
        Screens.click(dialogView(picker, R.id.btn_cancel));
        Screens.idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<AlbumFile> rows = rows();
        assertEquals(4, rows.size());
        for (AlbumFile row : rows) {
            // Each row's uri points at the app's copy, which must have the length of the file at
            // original_path.
            File copy = new File(android.net.Uri.parse(row.getUri()).getPath());
            assertTrue(copy.exists());
            assertEquals(new File(row.getOriginalPath()).length(), copy.length());
        }
        assertEquals(3, rows.stream().filter(r -> r.getMediaType() == app.media2.MediaType.IMAGE.ordinal()).count());
        for (File original : originals) assertTrue(original.exists());
        Screens.show(files);
        assertEquals(4, ((RecyclerView) files.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void deletesOriginalsWhenAsked() throws Exception {
        File[] originals = {media("a.jpg", 100, 1_000_000L), media("b.mp4", 200, 2_000_000L)};
        AlbumFileActivity files = openAlbum("Trip");
        Activity picker = pickAndImport(files, 2);
        Screens.click(dialogView(picker, R.id.btn_delete));
        Screens.idle();
        for (File original : originals) assertFalse(original.exists());
        // The MediaStore provider holds no entries once the originals are deleted.
        try (android.database.Cursor c = picker.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        // The importer still waits on an IntentSender request. Answering it with RESULT_OK lets
        // the importer finish, with both rows already stored.
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(picker).getLastIntentSenderRequest();
        shadowOf(picker).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        assertEquals(2, rows().size());
    }

    /** An album holding the given originals, imported through the app's importer (originals kept). */
    private AlbumFileActivity albumWith(String name, File... originals) throws Exception {
        AlbumFileActivity files = openAlbum(name);
        Activity picker = pickAndImport(files, originals.length);
        Screens.click(dialogView(picker, R.id.btn_cancel));
        Screens.idle();
        return files;
    }

    /** A tap after a second's pause, so the app's click debounce lets a repeated tap through. */
    private void tap(Activity activity, int id) throws Exception {
        // Advances the main looper one second, so the debounce lets a repeated tap on the same
        // view through.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.click(activity, id);
    }

    private RecyclerView list(Activity files) {
        return files.findViewById(R.id.recycler);
    }

    private void longClick(Activity files, int position) throws Exception {
        // A long press on the cell selects that one file.
        Screens.seen(list(files).findViewHolderForAdapterPosition(position).itemView).performLongClick();
        Screens.idle();
    }

    @SuppressWarnings("unchecked")
    private String nameAt(Activity files, int position) {
        // Reads the adapter's current list rather than views, so positions work without layout.
        // Each item is an IntruderItem holding an AlbumFileModel.
        Object item = ((app.gallery.album.AlbumFileAdapter) list(files).getAdapter()).getCurrentList().get(position);
        return ((app.album2.AlbumFileModel) ((app.adapter.IntruderItem<?>) item).getItem()).getFileName();
    }

    @Test
    public void movesASelectedFileToTheRecycleBin() throws Exception {
        AlbumFileActivity files = albumWith("Bin", media("a.jpg", 10, 1000L), media("b.jpg", 20, 2000L), media("c.jpg", 30, 3000L));
        longClick(files, 0);
        String binned = nameAt(files, 0);
        // The id is taken before the move, because afterwards rows no longer lists the binned
        // file.
        long id = rows().stream().filter(r -> r.getFileName().equals(binned)).findFirst().get().getId();
        Screens.show(files);
        // btn_copy, confirmed with btn_done, sends the selected file to the bin.
        Screens.click(files, R.id.btn_copy);
        Screens.show(files);
        Screens.click(dialogView(files, R.id.btn_done));
        Screens.idle();
        Screens.show(files);
        assertEquals(2, list(files).getAdapter().getItemCount());
        assertEquals(2, rows().size());
        // getAlbumFile still finds the row, marked deleted with a positive delete time.
        AlbumFile inBin = db(() -> db.albumFileDao().getAlbumFile(id));
        assertTrue(inBin.isDeleted());
        assertTrue(inBin.getDeleteTime() > 0);
    }

    @Test
    public void movesASelectedFileToAnotherAlbum() throws Exception {
        // Goes through the Provider directly, because the db field is set only in openAlbum, which
        // runs afterwards.
        long other = db(() -> AppDatabase.Provider.getDatabase(RuntimeEnvironment.getApplication(), true).albumDao().insertAlbum(new Album(0, "Elsewhere")));
        AlbumFileActivity files = albumWith("Source", media("a.jpg", 10, 1000L), media("b.jpg", 20, 2000L));
        longClick(files, 0);
        String moved = nameAt(files, 0);
        Screens.click(files, R.id.btn_rename);
        Activity select = Screens.next(files);
        // The parent of the text showing Elsewhere is the row that takes the tap.
        Screens.click((View) Screens.find(select, "Elsewhere").getParent());
        Screens.idle();
        Screens.click(dialogView(select, R.id.btn_done));
        Screens.idle();
        assertTrue(select.isFinishing());
        assertEquals(1, rows().size());
        List<AlbumFile> there = db(() -> db.albumFileDao().listAlbumFiles(other));
        // The moved file is now listed under the other album.
        assertEquals(moved, there.get(0).getFileName());
    }

    @Test
    public void exportsASelectedFileToPublicStorage() throws Exception {
        File original = media("a.jpg", 1234, 1000L);
        AlbumFileActivity files = albumWith("Out", original);
        longClick(files, 0);
        Screens.click(files, R.id.btn_more);
        // btn_more then btn_done exports the selected file to DCIM/Camera.
        Screens.click(dialogView(files, R.id.btn_done));
        Screens.idle();
        // Polls up to 50 idles for the export. a.jpg already exists there as the original, so the
        // copy is named a(1).jpg.
        for (int i = 0; i < 50 && !new File(camera, "a(1).jpg").exists(); i++) Screens.idle();
        File exported = new File(camera, "a(1).jpg");
        assertTrue(exported.exists());
        assertEquals(1234, exported.length());
    }

    @Test
    public void sharesASelectedFileAsAContentUri() throws Exception {
        AlbumFileActivity files = albumWith("Share", media("a.jpg", 77, 1000L));
        longClick(files, 0);
        Screens.click(files, R.id.btn_share);
        Intent chooser = shadowOf(files).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content uri under the app's FileProvider authority, and reading it gives
        // back all 77 bytes.
        assertEquals("com.rallevex.gallery.fileprovider", uri.getAuthority());
        try (java.io.InputStream in = files.getContentResolver().openInputStream(uri)) {
            assertEquals(77, in.readAllBytes().length);
        }
    }

    @Test
    public void sortsByNameAndDateAndSwitchesGridAndList() throws Exception {
        // By date, b is newest (3,000,000 ms), a is in the middle (2,000,000) and c is oldest
        // (1,000,000).
        AlbumFileActivity files = albumWith("Sorted", media("b.jpg", 10, 3000_000L), media("c.jpg", 20, 1000_000L), media("a.jpg", 30, 2000_000L));
        // btn_cancel on the album screen opens the sort dialog.
        tap(files, R.id.btn_cancel);
        Screens.show(files);
        Screens.click(dialogView(files, R.id.btn_file_name));
        Screens.idle();
        // The first name sort orders c, b, a.
        assertEquals("c.jpg", nameAt(files, 0));
        assertEquals("a.jpg", nameAt(files, 2));
        tap(files, R.id.btn_cancel);
        Screens.click(dialogView(files, R.id.btn_file_name));
        Screens.idle();
        // Choosing name sort again flips it to a, b, c.
        assertEquals("a.jpg", nameAt(files, 0));
        tap(files, R.id.btn_cancel);
        Screens.click(dialogView(files, R.id.btn_create_date));
        Screens.idle();
        // Date sort puts the newest first (b, a, c), and the choice is stored on the album as
        // fileSortType 1.
        assertEquals("b.jpg", nameAt(files, 0));
        assertEquals("c.jpg", nameAt(files, 2));
        assertEquals(1, db(() -> db.albumDao().getAlbumById(albumId)).getFileSortType());

        androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) list(files).getLayoutManager();
        // In the first layout each item takes one span. After btn_favorite each takes 4, and
        // layoutType 1 is stored.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        Screens.click(files, R.id.btn_favorite);
        Screens.show(files);
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, db(() -> db.albumDao().getAlbumById(albumId)).getLayoutType());
    }

    private String dialogText(Activity activity, int id) {
        return ((android.widget.TextView) dialogView(activity, id)).getText().toString();
    }

    @Test
    public void showsAFilesSizeAndDates() throws Exception {
        // 2 × 86,400,000 + 43,200,000 ms is noon UTC on 1970-01-03. The 2048-byte file shows as
        // 2.0K.
        AlbumFileActivity files = albumWith("Details", media("a.jpg", 2048, 2 * 86_400_000L + 43_200_000L));
        Screens.click(list(files).findViewHolderForAdapterPosition(0).itemView);
        Activity preview = Screens.next(files);
        assertTrue(preview instanceof AlbumFileDetailActivity);
        Screens.click(preview, R.id.btn_detail);
        Screens.show(preview);
        assertEquals("Size: 2.0K", dialogText(preview, R.id.tv_file_size));
        assertTrue(dialogText(preview, R.id.tv_creation_time).contains("1970-01-03"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The import time is the day the test runs.
        assertTrue(dialogText(preview, R.id.tv_import_time).contains(today));
    }

    @Test
    public void albumCountsAndCoverFollowItsFilesAndSelectionDecidesTheActions() throws Exception {
        AlbumFileActivity files = albumWith("Counts", media("a.jpg", 10, 1000L), media("b.jpg", 20, 2000L), media("v.mp4", 30, 3000L));
        Album album = db(() -> db.albumDao().getAlbumById(albumId));
        // Two jpg images and one mp4 video are counted, and the cover is one of the stored file
        // uris.
        assertEquals(2, album.getImageCount());
        assertEquals(1, album.getVideoCount());
        String cover = album.getCover();
        assertTrue(rows().stream().anyMatch(r -> r.getUri().equals(cover)));

        // Select all, then deselect one: sharing and exporting are offered for exactly one selected file.
        longClick(files, 0);
        assertEquals(View.VISIBLE, files.findViewById(R.id.btn_share).getVisibility());
        assertEquals(View.VISIBLE, files.findViewById(R.id.btn_more).getVisibility());
        // btn_hide selects all three, as the title shows. With more than one file selected, share
        // and more are hidden.
        Screens.click(files, R.id.btn_hide);
        assertEquals(files.getString(R.string.selected_n_item, 3), ((android.widget.TextView) files.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(files.getString(R.string.sys_album_deselect), ((android.widget.TextView) files.findViewById(R.id.btn_hide)).getText().toString());
        assertNotEquals(View.VISIBLE, files.findViewById(R.id.btn_share).getVisibility());
        assertNotEquals(View.VISIBLE, files.findViewById(R.id.btn_more).getVisibility());
        // A second btn_hide deselects all, and the title asks to select files again.
        tap(files, R.id.btn_hide);
        assertEquals(files.getString(R.string.select_files), ((android.widget.TextView) files.findViewById(R.id.tv_date)).getText().toString());

        // The cover file goes to the bin: the album takes another file as cover and counts one image less.
        int coverAt = -1;
        // Finds the adapter position of the file whose uri is the cover.
        for (int i = 0; i < 3; i++) if (nameAt(files, i).equals(rows().stream().filter(r -> r.getUri().equals(cover)).findFirst().get().getFileName())) coverAt = i;
        // A tap in this mode selects the cover file.
        Screens.click(list(files).findViewHolderForAdapterPosition(coverAt).itemView);
        Screens.idle();
        Screens.click(files, R.id.btn_copy);
        Screens.click(dialogView(files, R.id.btn_done));
        Screens.idle();
        album = db(() -> db.albumDao().getAlbumById(albumId));
        String newCover = album.getCover();
        assertNotEquals(cover, newCover);
        assertTrue(rows().stream().anyMatch(r -> r.getUri().equals(newCover)));
        // If the cover was the video, both images remain; otherwise one image is left.
        assertEquals(cover.endsWith(".mp4") ? 2 : 1, album.getImageCount());
    }

    @Test
    public void importRecordsNothingForAnOriginalThatVanished() throws Exception {
        File gone = media("a.jpg", 10, 1000L);
        media("b.jpg", 20, 2000L);
        AlbumFileActivity files = openAlbum("Vanish");
        Screens.click(files, R.id.fab_add);
        Activity picker = Screens.next(files);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        for (int i = 0; i < 2; i++) {
            Screens.click(grid.findViewHolderForAdapterPosition(i).itemView);
            Screens.idle();
        }
        // a.jpg is deleted after it is picked and before the import is confirmed.
        assertTrue(gone.delete());
        Screens.click(picker, R.id.confirm_button);
        assertEquals(1, rows().size());
        assertEquals("b.jpg", rows().get(0).getFileName());
        // Only b.jpg is copied into the app's files directory.
        assertEquals(1, picker.getFilesDir().listFiles(f -> f.isFile() && f.getName().endsWith(".jpg")).length);
    }
}
