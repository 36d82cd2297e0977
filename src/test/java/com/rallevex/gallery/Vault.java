package com.rallevex.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import app.album.AlbumFileRepository;
import app.media2.MediaType;
import app.repository.AlbumRepository;

/** Vault data put in through the app's own repositories, and the dialog and result steps of the preview tests. */
public final class Vault {
    private Vault() {}

    /** Hands the result that [from] set on finishing to [to], the screen that started it. */
    public static void returnResult(Activity to, Activity from) throws Exception {
        Intent request = Shadows.shadowOf(to).peekNextStartedActivityForResult() != null
                ? Shadows.shadowOf(to).getNextStartedActivityForResult().intent : from.getIntent();
        Shadows.shadowOf(to).receiveResult(request, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        Screens.idle();
    }

    public static Context app() { return RuntimeEnvironment.getApplication(); }

    public static AppDatabase db() { return AppDatabase.Provider.getDatabase(app(), true); }

    public static AlbumRepository albums() { return new AlbumRepository(db().albumDao()); }

    public static AlbumFileRepository files() { return new AlbumFileRepository(db().albumFileDao()); }

    /** Runs [work] off the main thread, as Room wants, and waits for its result. */
    public static <T> T io(java.util.concurrent.Callable<T> work) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static Album album(String name) throws Exception {
        Album album = new Album(0, name);
        album.setId(io(() -> albums().insert(album)));
        return album;
    }

    /** A PNG of w x h pixels in the app's storage, listed in [album]. */
    public static AlbumFile image(Album album, String name, int w, int h) throws Exception {
        File file = new File(app().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return add(album, file, MediaType.IMAGE, 0);
    }

    /** A short video file in the app's storage, listed in [album]. */
    public static AlbumFile video(Album album, String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return add(album, file, MediaType.VIDEO, 3000);
    }

    private static AlbumFile add(Album album, File file, MediaType type, long duration) throws Exception {
        long now = System.currentTimeMillis();
        AlbumFile row = new AlbumFile(0L, file.getName(), album.getId(), Uri.fromFile(file).toString(), file.getPath(),
                "", now, now, now, 0L, type.ordinal(), duration, file.length());
        row.setId(io(() -> files().insertAlbumFile(row)));
        return row;
    }

    /** Taps the view [id] in the dialog [activity] shows last. */
    public static void tapInDialog(Activity activity, int id) throws Exception {
        java.util.List<androidx.fragment.app.Fragment> fragments =
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) fragments.get(i)).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    Screens.click(dialog.findViewById(id));
                    return;
                }
            }
        }
        throw new AssertionError("no dialog on " + activity);
    }

    /** The row of file [id] as Room holds it now. */
    public static AlbumFile row(long id) throws Exception {
        return io(() -> files().getFile(id));
    }

    /** Taps the shown text [text] on [activity] (the nearest view that takes taps). */
    public static void tapText(Activity activity, String text) throws Exception {
        android.view.View view = Screens.find(activity, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + activity);
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        Screens.click(view);
    }

    /** Waits (up to ~5 s) for [done], idling the main looper between checks. */
    public static boolean await(Check done) throws Exception {
        for (int i = 0; i < 100 && !done.ok(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Screens.idle();
        }
        return done.ok();
    }

    public interface Check { boolean ok() throws Exception; }
}
