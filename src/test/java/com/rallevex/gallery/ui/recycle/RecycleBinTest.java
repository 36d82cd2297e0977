/*
 * Tests the recycle bin through its screens, with rows and files set up directly through the Vault
 * helpers. binOfThree makes an album with two images and a video and gives b a cloud id. It stamps
 * each file with a delete time and opens the home screen, whose bin button leads to
 * RecycleBinActivity. Six tests start from that bin and check row state, files on disk and
 * DeleteFile rows after acting; two build their own bins with times near the keep limit to check
 * purging. The fields album, a, b and c hold the running test's rows so that helpers and
 * assertions can reach them.
 */
package com.rallevex.gallery.ui.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;
import com.rallevex.gallery.LenientToastShadow;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.Vault;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.album.AlbumSelectActivity;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.AlbumFileActivity;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import app.repository.DeleteFile;

/** The recycle bin: browse, restore, delete for good, preview, purge by age. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = LenientToastShadow.class)
public class RecycleBinTest {
    /**
     * One day in milliseconds, 86,400,000; the 24L makes the product a long, so multiples such as
     * 32 * DAY cannot overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Album album;
    private AlbumFile a, b, c;

    /** Three files of an album moved to the bin (c one day after a and b); returns the home screen shown anew. */
    private Activity binOfThree() throws Exception {
        Screens.home();
        album = Vault.album("Trip");
        a = Vault.image(album, "a.png", 40, 30);
        b = Vault.image(album, "b.png", 40, 30);
        c = Vault.video(album, "c.mp4");
        // Only b gets a cloud id, so deleting b for good must leave a DeleteFile row naming
        // "drive-b".
        b.setCloudFileId("drive-b");
        b.setCloudFileName("b.png");
        Vault.io(() -> { Vault.files().updateFile(b); return null; });
        // a is binned two days back, b one day back and c now, which puts them at list positions
        // 0, 1 and 2.
        long now = System.currentTimeMillis();
        toBin(a, now - 2 * DAY);
        toBin(b, now - DAY);
        toBin(c, now);
        // Opening home again lets it see the binned rows and show its bin button.
        return Screens.open(new Intent(Vault.app(), AlbumActivity.class));
    }

    private static void toBin(AlbumFile file, long time) throws Exception {
        // Both time arguments get the same value; the row then counts as deleted, as the later
        // isDeleted checks expect.
        Vault.io(() -> Vault.db().albumFileDao().updateDeleteTime(file.getId(), time, time));
    }

    private static Activity openBin(Activity home) throws Exception {
        // The bin button must be visible before it is clicked, so a hidden button fails here and
        // not later in Screens.next.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_recycle_bin).getVisibility());
        Screens.click(home, R.id.btn_recycle_bin);
        Activity bin = Screens.next(home);
        assertTrue(bin instanceof RecycleBinActivity);
        return bin;
    }

    private static RecyclerView list(Activity bin) {
        return bin.findViewById(R.id.recycler);
    }

    private static void tapItem(Activity bin, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here.
        Screens.click(list(bin).findViewHolderForAdapterPosition(position).itemView);
    }

    private static File onDisk(AlbumFile file) {
        // The stored uri is parsed and its path is taken as the file on disk.
        return new File(Uri.parse(file.getUri()).getPath());
    }

    private static List<DeleteFile> deleteRows() throws Exception {
        return Vault.io(() -> Vault.db().deleteFileDao().getAll());
    }

    @Test
    public void listsTheBinnedFilesWithDaysLeft() throws Exception {
        Activity bin = openBin(binOfThree());
        RecyclerView list = list(bin);
        assertEquals(3, list.getAdapter().getItemCount());
        // The keep time is 31 days: a, binned two days ago, shows 31 - 2 = 29 days left, and c,
        // binned now, shows 31.
        assertEquals("29", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_time)).getText().toString());
        assertEquals("31", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_delete_time)).getText().toString());
    }

    @Test
    public void restoresAChosenFileIntoAnAlbum() throws Exception {
        Activity bin = openBin(binOfThree());
        Album other = Vault.album("Other");
        // The restore button enters selection mode, tapping position 1 picks b, and the button
        // with id select_all_button then opens the album picker.
        Screens.click(bin, R.id.restore_button);
        tapItem(bin, 1);
        Screens.show(bin);
        Screens.click(bin, R.id.select_all_button);
        Activity select = Screens.next(bin);
        assertTrue(select instanceof AlbumSelectActivity);
        // The picker fills its list later, so the test waits until "Other" appears.
        assertTrue(Vault.await(() -> Screens.find(select, "Other") != null));
        Vault.tapText(select, "Other");
        Vault.tapInDialog(select, R.id.btn_done);
        assertTrue(Vault.await(select::isFinishing));
        // The picker's result is handed back to the bin by hand; the bin then opens the album's
        // file screen, and b is no longer deleted and is the only file in "Other".
        Vault.returnResult(bin, select);
        Intent opened = Shadows.shadowOf(bin).getNextStartedActivity();
        assertEquals(AlbumFileActivity.class.getName(), opened.getComponent().getClassName());
        AlbumFile row = Vault.row(b.getId());
        assertFalse(row.isDeleted());
        assertEquals(other.getId(), row.getAlbumId());
        assertEquals(List.of(b.getId()), Vault.io(() -> Vault.files().queryByAlbum(other.getId())));
    }

    @Test
    public void previewDeletesAFileForGood() throws Exception {
        Activity bin = openBin(binOfThree());
        tapItem(bin, 1);
        Activity detail = Screens.next(bin);
        assertTrue(detail instanceof RecycleBinDetailActivity);
        // Position 1 opens the detail on the second of three files.
        assertEquals("2 / 3", ((TextView) detail.findViewById(R.id.tv_indicator)).getText().toString());
        Screens.click(detail, R.id.btn_delete);
        Vault.tapInDialog(detail, R.id.btn_done);
        // The file on disk is removed asynchronously, so the test waits for that, then checks that
        // the row is gone, that a DeleteFile row keeps b's cloud id and that a's file stays.
        assertTrue(Vault.await(() -> !onDisk(b).exists()));
        assertNull(Vault.row(b.getId()));
        assertEquals("drive-b", deleteRows().get(0).getFileId());
        assertTrue(onDisk(a).exists());
    }

    @Test
    public void previewRecoversIntoAnAlbum() throws Exception {
        Activity bin = openBin(binOfThree());
        tapItem(bin, 0);
        Activity detail = Screens.next(bin);
        Screens.click(detail, R.id.btn_move);
        Activity select = Screens.next(detail);
        assertTrue(Vault.await(() -> Screens.find(select, "Trip") != null));
        Vault.tapText(select, "Trip");
        Vault.tapInDialog(select, R.id.btn_done);
        assertTrue(Vault.await(select::isFinishing));
        // After the picker's result the detail finishes, and a is back in "Trip" and no longer
        // deleted.
        Vault.returnResult(detail, select);
        assertTrue(detail.isFinishing());
        assertEquals(album.getId(), Vault.row(a.getId()).getAlbumId());
        assertFalse(Vault.row(a.getId()).isDeleted());
    }

    @Test
    public void deleteAllEmptiesTheBinAndHomeHidesItsButton() throws Exception {
        Activity bin = openBin(binOfThree());
        Screens.click(bin, R.id.restore_button);
        // In selection mode empty_bin_button selects all files, and delete_button deletes them
        // once confirmed; the bin then closes.
        Screens.click(bin, R.id.empty_bin_button);
        Screens.click(bin, R.id.delete_button);
        Vault.tapInDialog(bin, R.id.btn_done);
        assertTrue(Vault.await(bin::isFinishing));
        assertEquals(0, (int) Vault.io(() -> Vault.files().countRecycled()));
        assertFalse(onDisk(a).exists() || onDisk(b).exists() || onDisk(c).exists());
        // All three rows and files go, but only b had a cloud id, so exactly one DeleteFile row is
        // left.
        assertEquals(1, deleteRows().size());
        Activity home = Screens.open(new Intent(Vault.app(), AlbumActivity.class));
        // With the bin empty, a freshly opened home hides its bin button.
        assertEquals(View.GONE, home.findViewById(R.id.btn_recycle_bin).getVisibility());
    }

    @Test
    public void homeRefreshPurgesFilesPastTheKeepTime() throws Exception {
        Screens.home();
        album = Vault.album("Trip");
        a = Vault.image(album, "a.png", 40, 30);
        b = Vault.image(album, "b.png", 40, 30);
        b.setCloudFileId("drive-b");
        Vault.io(() -> { Vault.files().updateFile(b); return null; });
        long now = System.currentTimeMillis();
        // a has been in the bin exactly 30 days and b 32, so only b is past the 31-day keep time
        // when home opens.
        toBin(a, now - 30 * DAY);
        toBin(b, now - 32 * DAY);
        Activity home = Screens.open(new Intent(Vault.app(), AlbumActivity.class));
        // The purge runs in the background, so b's file and cloud id are checked once its row is
        // gone; a stays binned with its file and keeps the bin button shown.
        assertTrue(Vault.await(() -> Vault.row(b.getId()) == null));
        assertFalse(onDisk(b).exists());
        assertEquals("drive-b", deleteRows().get(0).getFileId());
        assertTrue(Vault.row(a.getId()).isDeleted());
        assertTrue(onDisk(a).exists());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_recycle_bin).getVisibility());
    }

    @Test
    public void selectAllTogglesAndDeleteShowsOnlyWithASelection() throws Exception {
        Activity bin = openBin(binOfThree());
        TextView toggle = bin.findViewById(R.id.empty_bin_button);
        // In selection mode with nothing chosen, delete is hidden and the toggle offers to select
        // all.
        Screens.click(bin, R.id.restore_button);
        assertEquals(View.GONE, bin.findViewById(R.id.delete_button).getVisibility());
        assertEquals(bin.getString(R.string.sys_album_select_all), toggle.getText().toString());
        // Selecting all flips the toggle to deselect, makes the hint count 3 and shows delete;
        // pressing the toggle again clears the selection.
        Screens.click(bin, R.id.empty_bin_button);
        Screens.show(bin);
        assertEquals(bin.getString(R.string.sys_album_deselect), toggle.getText().toString());
        assertEquals(bin.getString(R.string.selected_n_item, 3), ((TextView) bin.findViewById(R.id.empty_hint_text)).getText().toString());
        assertEquals(View.VISIBLE, bin.findViewById(R.id.delete_button).getVisibility());
        Screens.click(bin, R.id.empty_bin_button);
        assertEquals(bin.getString(R.string.select_files), ((TextView) bin.findViewById(R.id.empty_hint_text)).getText().toString());
        assertEquals(View.GONE, bin.findViewById(R.id.delete_button).getVisibility());
        // move_button leaves selection mode and brings the restore button back.
        Screens.click(bin, R.id.move_button);
        assertEquals(View.VISIBLE, bin.findViewById(R.id.restore_button).getVisibility());
    }

    @Test
    public void keepTimeIsThirtyOneDaysFromTheDelete() throws Exception {
        Screens.home();
        album = Vault.album("Trip");
        a = Vault.image(album, "a.png", 40, 30);
        b = Vault.image(album, "b.png", 40, 30);
        long now = System.currentTimeMillis();
        // a is one minute short of 31 days and b one minute over; only a is listed, its label
        // reads "1" with less than a minute left, and b's row has been purged.
        toBin(a, now - 31 * DAY + 60_000);
        toBin(b, now - 31 * DAY - 60_000);
        Activity bin = openBin(Screens.open(new Intent(Vault.app(), AlbumActivity.class)));
        assertEquals(1, list(bin).getAdapter().getItemCount());
        assertEquals("1", ((TextView) list(bin).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_time)).getText().toString());
        assertNull(Vault.row(b.getId()));
        assertTrue(onDisk(a).exists());
    }
}
