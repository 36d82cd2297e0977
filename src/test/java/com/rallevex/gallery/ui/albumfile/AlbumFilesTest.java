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
import com.rallevex.gallery.ScreensAccess;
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
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
    }

    static <T> T db(Callable<T> work) throws Exception {
        ExecutorService e = Executors.newSingleThreadExecutor();
        try { return e.submit(work).get(); } finally { e.shutdown(); }
    }

    /** Opens the album screen as the home screen does, on a new album made through the app's DAO. */
    private AlbumFileActivity openAlbum(String name) throws Exception {
        android.app.Application home = RuntimeEnvironment.getApplication();
        db = AppDatabase.Provider.getDatabase(home, true);
        albumId = db(() -> db.albumDao().insertAlbum(new Album(0, name)));
        Album album = db(() -> db.albumDao().getAlbumById(albumId));
        Intent intent = new Intent(home, AlbumFileActivity.class)
                .putExtra("album", AlbumMapper.INSTANCE.toModel(album)).putExtra("fromType", "album");
        return (AlbumFileActivity) ScreensAccess.open(intent);
    }

    private File media(String name, int bytes, long time) throws Exception {
        File f = new File(camera, name);
        Files.write(f.toPath(), new byte[bytes]);
        f.setLastModified(time);
        return f;
    }

    /** Picks the given number of media in the importer opened from the album's add button and confirms. */
    private Activity pickAndImport(AlbumFileActivity files, int count) throws Exception {
        ScreensAccess.click(files, R.id.fab_add);
        Activity picker = ScreensAccess.next(files);
        assertTrue(picker instanceof ImportFileActivity);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        for (int i = 0; i < count; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            ScreensAccess.idle();
        }
        ScreensAccess.click(picker, R.id.confirm_button);
        ScreensAccess.show(picker);
        return picker;
    }

    private View dialogView(Activity activity, int id) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private List<AlbumFile> rows() throws Exception {
        return db(() -> db.albumFileDao().listAlbumFiles(albumId));
    }

    @Test
    public void importsThreeImagesAndAVideo() throws Exception {
        File[] originals = {media("a.jpg", 100, 1_000_000L), media("b.jpg", 200, 2_000_000L), media("c.png", 300, 3_000_000L), media("d.mp4", 400, 4_000_000L)};
        AlbumFileActivity files = openAlbum("Trip");
        Activity picker = pickAndImport(files, 4);
        dialogView(picker, R.id.btn_cancel).performClick();
        ScreensAccess.idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<AlbumFile> rows = rows();
        assertEquals(4, rows.size());
        for (AlbumFile row : rows) {
            File copy = new File(android.net.Uri.parse(row.getUri()).getPath());
            assertTrue(copy.exists());
            assertEquals(new File(row.getOriginalPath()).length(), copy.length());
        }
        assertEquals(3, rows.stream().filter(r -> r.getMediaType() == app.media2.MediaType.IMAGE.ordinal()).count());
        for (File original : originals) assertTrue(original.exists());
        ScreensAccess.show(files);
        assertEquals(4, ((RecyclerView) files.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void deletesOriginalsWhenAsked() throws Exception {
        File[] originals = {media("a.jpg", 100, 1_000_000L), media("b.mp4", 200, 2_000_000L)};
        AlbumFileActivity files = openAlbum("Trip");
        Activity picker = pickAndImport(files, 2);
        dialogView(picker, R.id.btn_delete).performClick();
        ScreensAccess.idle();
        for (File original : originals) assertFalse(original.exists());
        try (android.database.Cursor c = picker.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(picker).getLastIntentSenderRequest();
        shadowOf(picker).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        assertEquals(2, rows().size());
    }
}
