/*
 * Drives the album list on the home screen through taps, typing and drags, then checks each result
 * twice: in the views through rowNames, and in the Room database file through column and links,
 * which open it read-only with plain SQLite. The app writes and reloads on background threads, so
 * every check polls with settle or await instead of reading once. Albums form a chain stored in
 * previous_id and next_id. The first row shown has previous 0, and links prints that chain so each
 * relink can be checked. addFile puts file rows straight in through the DAO.
 */
package com.rallevex.gallery.ui.album;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.Screens;
import com.rallevex.gallery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.questionnaire.InputDialog;

/** Albums on the home screen, driven through the screens, checked in the Room file on disk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AlbumsTest {
    /**
     * One day is 86,400,000 ms. 32 * DAY and DAY put the two delete times on either side of the
     * bin's 31-day limit.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void freshApp() throws Exception {
        Screens.forgetStatics();
    }

    @Test
    public void homeListsTheDefaultAlbum() throws Exception {
        Activity home = Screens.home();
        // A fresh app holds exactly one album, shown as the only row and stored as the only
        // album_name.
        settle(List.of("My album"), () -> rowNames(home));
        settle(List.of("My album"), () -> column("select album_name from albums"));
    }

    @Test
    public void createAlbumTripsShowsItFirst() throws Exception {
        Activity home = Screens.home();
        // A null result means the input dialog closed, so the name was accepted.
        assertNull(create(home, "Trips"));
        // The screen lists the newest album first, while ids rise in creation order, so the two
        // checks expect opposite orders.
        settle(List.of("Trips", "My album"), () -> rowNames(home));
        settle(List.of("My album", "Trips"), () -> column("select album_name from albums order by id"));
    }

    @Test
    public void dragSwapsTwoAlbumsAndTheOrderSurvivesARestart() throws Exception {
        Activity home = Screens.home();
        create(home, "Trips");
        // Dragging row 0 (Trips) just past row 1 puts My album on top. links then shows My album
        // as head (previous 0, next Trips) and Trips as tail (next 0).
        drag(home.findViewById(R.id.recycler), 0, 1);
        settle(List.of("My album", "Trips"), () -> rowNames(home));
        settle(List.of("My album:0:Trips", "Trips:My album:0"), () -> links());
        Activity again = Screens.restart();
        // The restarted home screen must still show the dragged order.
        settle(List.of("My album", "Trips"), () -> rowNames(again));
    }

    @Test
    public void renameAlbumInItsSettings() throws Exception {
        Activity home = Screens.home();
        // Row 0 is the only album, My album. Its btn_name opens an InputDialog, the same kind
        // fillInput fills on home.
        Activity settings = settings(home, 0);
        Screens.click(settings, R.id.btn_name);
        assertNull(fillInput(settings, "Holidays"));
        assertEquals("Holidays", ((TextView) Screens.find(settings, "Holidays")).getText().toString());
        settle(List.of("Holidays"), () -> column("select album_name from albums"));
    }

    @Test
    public void coverIsChosenFromTheAlbumsFiles() throws Exception {
        Activity home = Screens.home();
        // Both files go to album id 1, which the test takes to be My album. addFile returns the
        // stored path, which is also the row's uri.
        addFile(1, "a.png");
        String b = addFile(1, "b.png");
        Activity settings = settings(home, 0);
        Screens.click(settings, R.id.btn_cover);
        // Robolectric records the start instead of running it, so the cover screen is opened from
        // the recorded intent, and its result is handed back below with receiveResult.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Activity cover = Screens.open(started.intent);
        RecyclerView files = cover.findViewById(R.id.recycler);
        assertEquals(2, files.getAdapter().getItemCount());
        for (int i = 0; i < files.getChildCount(); i++) {
            // Scans the attached cells and taps the one showing b.png.
            if (Screens.find(files.getChildAt(i), "b.png") != null) Screens.click(files.getChildAt(i));
        }
        Screens.idle();
        assertTrue(cover.isFinishing());
        Shadows.shadowOf(settings).receiveResult(started.intent, Shadows.shadowOf(cover).getResultCode(),
                Shadows.shadowOf(cover).getResultIntent());
        Screens.idle();
        // cover_uri must equal b's path, since addFile stored the path as the file's uri.
        settle(List.of(b), () -> column("select cover_uri from albums"));
    }

    @Test
    public void deleteAlbumWithItsFiles() throws Exception {
        Activity home = Screens.home();
        // Trips is made after My album, so it is row 0 on screen, and the files below take it to
        // be album id 2.
        create(home, "Trips");
        String t1 = addFile(2, "t1.png");
        String t2 = addFile(2, "t2.png");
        String keep = addFile(1, "keep.png");
        Activity settings = settings(home, 0);
        Screens.click(settings, R.id.btn_delete);
        // The settings screen finishes once the deletion is confirmed, which the await below waits
        // for.
        Screens.click(dialogView(settings).findViewById(R.id.btn_done));
        await(settings::isFinishing);
        settle(List.of("My album"), () -> column("select album_name from albums"));
        // The files of Trips lose both their rows and their files on disk, while keep.png in My
        // album stays.
        settle(List.of("keep.png"), () -> column("select file_name from afiles"));
        assertFalse(new java.io.File(t1).exists() || new java.io.File(t2).exists());
        assertTrue(new java.io.File(keep).exists());
        // My album is alone in the chain again, with no previous and no next album.
        settle(List.of("My album:0:0"), () -> links());
        settle(List.of("My album"), () -> rowNames(home));
    }

    @Test
    public void albumNamesMustBeFilledAndNotTaken() throws Exception {
        Activity home = Screens.home();
        // An empty name leaves the confirm button disabled and the dialog open, so the next
        // fillInput types into that same dialog.
        assertEquals("disabled", create(home, ""));
        assertNull(fillInput(home, "Trips"));
        settle(List.of("Trips", "My album"), () -> rowNames(home));
        // A name already taken keeps the dialog open, with album_already_exist_tip as its error
        // text.
        assertEquals(home.getString(R.string.album_already_exist_tip), create(home, "Trips"));
        // With Trips shown first, row 1 is My album. Renaming it to Trips clashes, but its own
        // name does not.
        Activity settings = settings(home, 1);
        Screens.click(settings, R.id.btn_name);
        assertEquals(settings.getString(R.string.album_already_exist_tip), fillInput(settings, "Trips"));
        assertNull("its own name is no clash", fillInput(settings, "My album"));
        settle(List.of("My album", "Trips"), () -> column("select album_name from albums order by id"));
    }

    @Test
    public void newAlbumsLinkAtTheHeadAndMovesRelinkTheChain() throws Exception {
        Activity home = Screens.home();
        create(home, "Trips");
        create(home, "Work");
        settle(List.of("Work", "Trips", "My album"), () -> rowNames(home));
        // Each new album becomes the head (previous 0), and the old head's previous points to it.
        // Here Work leads, Trips is in the middle, and My album is the tail with next 0.
        settle(List.of("My album:Trips:0", "Trips:Work:My album", "Work:0:Trips"), () -> links());
        // Dragging row 2 (My album) above row 0 makes it the head. Work and Trips keep their
        // relative order behind it.
        drag(home.findViewById(R.id.recycler), 2, 0);
        settle(List.of("My album", "Work", "Trips"), () -> rowNames(home));
        settle(List.of("My album:0:Work", "Trips:Work:0", "Work:My album:Trips"), () -> links());
        // Row 1 is Work. Deleting it must join its neighbours, so My album's next and Trips'
        // previous point at each other.
        Activity settings = settings(home, 1);
        Screens.click(settings, R.id.btn_delete);
        Screens.click(dialogView(settings).findViewById(R.id.btn_done));
        Screens.idle();
        settle(List.of("My album:0:Trips", "Trips:My album:0"), () -> links());
        settle(List.of("My album", "Trips"), () -> rowNames(home));
    }

    @Test
    public void refreshPurgesBinFilesOlderThan31Days() throws Exception {
        // Both files are binned before the home screen opens: old 32 days ago, past the limit, and
        // recent 1 day ago.
        String old = addFile(1, "old.png", System.currentTimeMillis() - 32 * DAY);
        String recent = addFile(1, "recent.png", System.currentTimeMillis() - DAY);
        Activity home = Screens.home();
        await(() -> !new java.io.File(old).exists());
        assertTrue(new java.io.File(recent).exists());
        settle(List.of("recent.png"), () -> column("select file_name from afiles"));
        assertTrue(home.findViewById(R.id.btn_recycle_bin).isShown());
        // The bin counter shows 1 for the one binned file left.
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_recycle_bin)).getText().toString());
    }

    @Test
    public void homePromptsFollowTheirCounters() throws Exception {
        com.rallevex.gallery.ad.QuestionConfig questions = ((com.rallevex.gallery.App) RuntimeEnvironment.getApplication()).getAdParameter().getQuestionConfig();
        // The question config is changed before the home screen starts, so the first start already
        // sees these values.
        questions.setEnable(true);
        questions.setOpenDays(1); // one open day is enough; then every second start shows it
        Activity home = Screens.home();
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof app.questionnaire.GuideDialog && guide.isShowing());
        // question returns null while no fragment tagged question is attached.
        assertNull("questionnaire waits for its second start", question(home));
        // Going through the guide's two buttons closes it and starts AlbumFileActivity, which
        // Robolectric only records.
        Screens.click(guide.findViewById(R.id.btn_add));
        Screens.click(guide.findViewById(R.id.btn_completed_real));
        assertFalse(guide.isShowing());
        assertEquals(com.rallevex.gallery.ui.albumfile.AlbumFileActivity.class.getName(),
                Shadows.shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        Activity again = Screens.restart();
        android.app.Dialog next = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotSame(guide, next);
        // the create-album guide is done; the click-album step follows while no file is imported
        assertEquals("引导-ClickAlbum", ((app.questionnaire.GuideDialog) next).getTitle());
        assertTrue(next.isShowing());
        assertNotNull(question(again));
    }

    // ---- helpers ----

    static List<String> rowsOf(Activity home) {
        // Wraps rowNames so it can run inside the BooleanSupplier that create passes to await,
        // which cannot throw checked exceptions.
        try {
            return rowNames(home);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Asserts that [actual] comes to equal [expected] once the app's background work has run (5 s at most). */
    static void settle(Object expected, java.util.concurrent.Callable<Object> actual) throws Exception {
        // Polls up to 100 times, sleeping 50 ms and idling between tries, about 5 s in all. List
        // equality is order-sensitive, so [Trips, My album] does not match [My album, Trips]. The
        // final assertEquals reports the last value seen.
        for (int i = 0; i < 100 && !expected.equals(actual.call()); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertEquals(expected, actual.call());
    }

    /** Lets the main looper and the app's background work run until [done] holds (5 s at most). */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Uses the same 100 × 50 ms polling as settle, but fails through assertTrue when done
        // never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment question(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("question");
    }


    /** Taps the "more" button of home row [row]; returns the album settings screen it opens. */
    static Activity settings(Activity home, int row) throws Exception {
        // rowNames is called for its idle and re-layout, so the list has attached children to
        // index.
        rowNames(home);
        RecyclerView list = home.findViewById(R.id.recycler);
        Screens.click(list.getChildAt(row).findViewById(R.id.btn_more));
        Activity settings = Screens.next(home);
        assertTrue(settings instanceof AlbumSettingsActivity);
        return settings;
    }

    /** A small picture file stored in album [albumId] as the import would store it; returns its path. */
    static String addFile(long albumId, String name) throws Exception {
        // A deleteTime of 0 stores the file as not deleted.
        return addFile(albumId, name, 0);
    }

    /** As addFile; a [deleteTime] other than 0 puts the file in the recycle bin since then. */
    static String addFile(long albumId, String name, long deleteTime) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(context.getFilesDir(), name);
        // An 8 x 8 PNG gives a real image file with a nonzero length for the size column.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.rallevex.gallery.ui.albumfile.data.AlbumFile row = new com.rallevex.gallery.ui.albumfile.data.AlbumFile();
        row.setFileName(name);
        row.setAlbumId(albumId);
        // The plain path is stored as uri, which the cover test compares cover_uri against.
        row.setUri(file.getPath());
        row.setImportTime(System.currentTimeMillis());
        row.setMediaType(app.media2.MediaType.IMAGE.ordinal());
        row.setSize(file.length());
        // Any nonzero deleteTime marks the row deleted, so one value is both the flag and the
        // start of its bin period.
        row.setDeleted(deleteTime != 0);
        row.setDeleteTime(deleteTime);
        // The insert runs on its own thread and is joined, keeping Room off the main thread while
        // the test waits for the row.
        Thread insert = new Thread(() -> com.rallevex.gallery.data.AppDatabase.Provider.getDatabase(context, false)
                .albumFileDao().insertAlbumFile(row));
        insert.start();
        insert.join();
        Screens.idle();
        return file.getPath();
    }

    static View dialogView(Activity activity) {
        // Returns the window of the first DialogFragment that has a dialog, in fragment manager
        // order, so any view in it can be found.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog open");
    }

    /** Taps "create album", types [name], confirms; returns the error the dialog shows, or null when it closed. */
    static String create(Activity home, String name) throws Exception {
        Screens.click(home, R.id.btn_add);
        String error = fillInput(home, name);
        // After an accepted name, waits until the new row shows, so later steps see the updated
        // list.
        if (error == null) await(() -> rowsOf(home).contains(name));
        return error;
    }

    static String fillInput(Activity activity, String text) throws Exception {
        InputDialog dialog = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Keeps the last InputDialog in the list, overwriting earlier ones.
            if (f instanceof InputDialog) dialog = (InputDialog) f;
        }
        assertNotNull("input dialog open", dialog);
        View root = dialog.requireView();
        ((EditText) Screens.seen(root.findViewById(R.id.edit))).setText(text);
        // Advances the main looper 600 ms, so delayed work posted by the text change runs before
        // confirm's enabled state is read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View confirm = root.findViewById(R.id.btn_completed);
        // Returns the marker "disabled" without tapping when confirm is off, as with an empty
        // name.
        if (!confirm.isEnabled()) return "disabled";
        TextView error = root.findViewById(R.id.tv_error_tip);
        // Clears any earlier error, so the await ends only on a closed dialog or a new error.
        error.setText("");
        Screens.click(confirm);
        InputDialog shown = dialog;
        await(() -> !shown.isAdded() || error.getText().length() > 0);
        Screens.show(activity);
        // A dialog still added after the tap means the name was refused, and its error text is
        // returned.
        return shown.isAdded() ? error.getText().toString() : null;
    }

    static List<String> rowNames(Activity home) throws Exception {
        Screens.idle();
        RecyclerView list = home.findViewById(R.id.recycler);
        // Re-measures and lays out the list at its current size, so its children show the
        // adapter's latest data.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> names = new ArrayList<>();
        // Reads attached children only, so rows beyond the list's height are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(String.valueOf(((app.databinding.ItemBaseBinding) androidx.databinding.DataBindingUtil
                    .getBinding(list.getChildAt(i))).tipText.getText()));
        }
        return names;
    }

    /**
     * Long-presses row [from] and drags it until it just passes the edge of row [to], as a finger would. Moves
     * are given time apart, since the list takes at most one swap per 400 ms.
     */
    static void drag(RecyclerView list, int from, int to) throws Exception {
        View a = list.getChildAt(from), b = list.getChildAt(to);
        float x = a.getX() + a.getWidth() / 2f, y0 = a.getY() + a.getHeight() / 2f;
        // Downward drags go until a's bottom is 2 px past b's bottom; upward ones until a's top is
        // 2 px above b's top. With 100 px rows, dragging row 0 to row 1 gives y1 = y0 + 102.
        float y1 = y0 + (to > from ? b.getBottom() - a.getBottom() + 2 : b.getTop() - a.getTop() - 2);
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        // Holds the finger still past the long-press timeout so the drag starts.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Eight moves are made, and the fraction min(i,5)/5 reaches the target at the fifth move
        // and holds it. With y1 - y0 = 102, the steps are 20.4, 40.8, 61.2, 81.6, then 102 four
        // times.
        for (int i = 1; i <= 8; i++) {
            Thread.sleep(150);
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * Math.min(i, 5) / 5, 0));
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y1, 0));
        // Gives the drop a second of main-looper time before the list is read.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Screens.idle();
    }

    /** Each album as "name:previous name:next name" (0 for no link), by id. */
    static List<String> links() {
        // The left joins look up each neighbour's name, and ifnull falls back to the raw id when
        // no album has it, which prints 0 for no link. Rows sort by album_name, so the expected
        // lists are alphabetical.
        return column("select a.album_name || ':' || ifnull(p.album_name, a.previous_id) || ':' || ifnull(n.album_name, a.next_id)"
                + " from albums a left join albums p on p.id = a.previous_id left join albums n on n.id = a.next_id order by a.album_name");
    }

    /** Rows of the first column of [sql], read straight from the database file "app-db". */
    static List<String> column(String sql, String... args) {
        // Reads the file outside Room, so the checks see what the app has stored rather than what
        // the screen shows.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("app-db").getPath();
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }
}
