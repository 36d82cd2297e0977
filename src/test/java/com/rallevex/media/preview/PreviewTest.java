/*
 * Drives the full-screen preview, AlbumFileDetailActivity, under Robolectric over an album built
 * by Vault with a small image, a large image and a short video. album creates the files with 5 ms
 * pauses so their creation moments differ and the newest-first order that open assumes holds. open
 * builds the same intent as a tap on the album screen, and tests then read the pager's indicator
 * text, the page fragment on screen, player state and database rows through Vault.row. Reflection
 * through field reaches the player objects that the activity does not expose.
 */
package com.rallevex.media.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.ViewPager2;

import album.model.AlbumMapper;
import app.album2.AlbumFileConvertersKt;
import mediastore.MediaStoreProvider;

import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.LenientToastShadow;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.Vault;
import com.rallevex.gallery.ui.album.AlbumSelectActivity;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.AlbumFileDetailActivity;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;
import com.rallevex.scale.image.ScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Full-screen preview of an album's photos and videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = LenientToastShadow.class)
public class PreviewTest {
    private Album album;
    /**
     * Set by album(); every test calls it first.
     */
    private AlbumFile small, large, clip;

    /** Home screen reached; an album with a small image, one larger than the screen each way and a short video. */
    private void album() throws Exception {
        Screens.home();
        album = Vault.album("Trip");
        small = Vault.image(album, "a.png", 200, 150);
        Thread.sleep(5);
        large = Vault.image(album, "b.png", 3000, 4000);
        Thread.sleep(5);
        clip = Vault.video(album, "c.mp4");
    }

    /** Opens the preview as the album screen does on a tap: the file's place in the list (newest first), the file, the album. */
    private Activity open(AlbumFile file) throws Exception {
        // Newest first: clip is 0, large 1 and small 2, so opening large shows "2 / 3".
        int position = java.util.Arrays.asList(clip, large, small).indexOf(file);
        return Screens.open(new Intent(Vault.app(), AlbumFileDetailActivity.class)
                .putExtra("position", position)
                .putExtra("media", AlbumFileConvertersKt.toEntity(file))
                .putExtra("album", AlbumMapper.INSTANCE.toModel(album)));
    }

    /** The page on screen. */
    private static Fragment page(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only the current pager page is both menu-visible and resumed; returns null if no
            // page qualifies.
            if (f.isMenuVisible() && f.isResumed()) return f;
        }
        return null;
    }

    private static String indicator(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // Looks the field up on the given type rather than the owner's class, so a field declared
        // in MediaPreviewHost can be read from a subclass instance.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void opensOnTappedFileAndSwipesToNext() throws Exception {
        album();
        Activity activity = open(large);
        assertEquals("2 / 3", indicator(activity));
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(2, true);
        Screens.idle();
        assertEquals("3 / 3", indicator(activity));
        // The page on screen now carries the small image's URI as its media path.
        assertEquals(small.getUri(), page(activity).getArguments().<app.media2.MediaItem2>getParcelable("media").getPath());
    }

    @Test
    public void largeImageIsShownInTiles() throws Exception {
        album();
        Activity activity = open(large);
        ScaleImageView view = page(activity).getView().findViewById(R.id.scale_image_view);
        // Waits for the tiled image to load before reading its source size.
        assertTrue(Vault.await(view::isImageLoaded));
        assertEquals(3000, view.getSWidth());
        assertEquals(4000, view.getSHeight());
        // A scale below 1 means the 3000 x 4000 source is drawn fitted down to the 360 dp wide
        // screen.
        assertTrue(view.getScale() < 1f);
        Screens.show(activity);
    }

    @Test
    public void videoPlays() throws Exception {
        album();
        // Registers a 3000 ms duration with no preparation delay for the clip's data source, which
        // ShadowMediaPlayer needs before it can prepare the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Vault.app(), Uri.parse(clip.getUri())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Keeps the shadow of the player the page creates; the array lets the lambda write it.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        Activity activity = open(clip);
        // the device makes the page's surface
        SurfaceView surface = (SurfaceView) ((ViewGroup) page(activity).getView().findViewById(R.id.layout_surface)).getChildAt(0);
        SurfaceHolder holder = Shadows.shadowOf(surface).getFakeSurfaceHolder();
        // Tells each registered callback that the surface exists, as the system would, so the page
        // can attach its player.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Screens.idle();
        Screens.click(activity, R.id.iv_thumb);
        Screens.show(activity);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // Advancing 1.5 s of looper time must move the playback position at least 1000 ms.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(player[0].getCurrentPositionRaw() >= 1000);
    }

    @Test
    public void newPlayerChangesSpeedTo2x() throws Exception {
        album();
        ((App) Vault.app()).getSettingsContext().setNewVideoPlayer(true);
        Activity activity = open(clip);
        Screens.click(activity, R.id.iv_start_play);
        Object manager = field(activity, MediaPreviewHost.class, "playerManager");
        ExoPlayer exo = (ExoPlayer) field(manager, VideoPlayerManager.class, "player");
        Screens.show(activity);
        Screens.click(activity, R.id.btn_playbackspeed);
        Screens.show(activity);
        Screens.click(activity, R.id.speed_2_0);
        // A delta of 0 requires exactly 2x.
        assertEquals(2f, exo.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void deleteMovesTheFileToTheBin() throws Exception {
        album();
        Activity activity = open(small);
        Screens.click(activity, R.id.btn_delete);
        Vault.tapInDialog(activity, R.id.btn_done);
        // After the delete, the pager has two files left.
        assertTrue(Vault.await(() -> indicator(activity).equals("2 / 2")));
        AlbumFile row = Vault.row(small.getId());
        assertTrue(row.isDeleted());
        assertNotEquals(0L, row.getDeleteTime());
        // The row is marked deleted with a delete time, while the file stays on disk.
        assertTrue(new File(Uri.parse(small.getUri()).getPath()).exists());
    }

    @Test
    public void moveToAnotherAlbum() throws Exception {
        album();
        Album other = Vault.album("Other");
        Activity activity = open(large);
        Screens.click(activity, R.id.btn_move);
        Activity select = Screens.next(activity);
        assertTrue(select instanceof AlbumSelectActivity);
        assertTrue(Vault.await(() -> Screens.find(select, "Other") != null));
        Vault.tapText(select, "Other");
        Vault.tapInDialog(select, R.id.btn_done);
        assertTrue(Vault.await(select::isFinishing));
        // The file's row now points to the other album.
        assertEquals(other.getId(), Vault.row(large.getId()).getAlbumId());
        // Hands the select screen's result back to the preview, which then finishes.
        Vault.returnResult(activity, select);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exportCopiesTheFileToThePublicAlbum() throws Exception {
        // Registers MediaStoreProvider under the MediaStore authority before anything opens, so
        // the export's writes land under its root.
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        album();
        Activity activity = open(small);
        Screens.click(activity, R.id.btn_export);
        Vault.tapInDialog(activity, R.id.btn_app_album);
        Vault.tapInDialog(activity, R.id.btn_done);
        File exported = new File(store.getRoot(), "DCIM/Gallery/a.png");
        // Waits until the exported copy reaches the source's length, then compares the bytes.
        assertTrue(Vault.await(() -> exported.length() == new File(Uri.parse(small.getUri()).getPath()).length()));
        assertArrayEquals(Files.readAllBytes(new File(Uri.parse(small.getUri()).getPath()).toPath()), Files.readAllBytes(exported.toPath()));
    }

    @Test
    public void indicatorLeavesOutTheAdPageAndWarnsOfAMissingFile() throws Exception {
        album();
        ((App) Vault.app()).getAdParameter().setNativeAdInPreviewImage(true);
        // Deleting the large image's file leaves its row, so the file is listed but missing on
        // disk.
        new File(Uri.parse(large.getUri()).getPath()).delete();
        Activity activity = open(small);
        assertEquals("3 / 3", indicator(activity));
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        pager.setCurrentItem(3, false);
        Screens.idle();
        Screens.show(activity);
        // On the ad page the indicator shows the no-next text and delete is hidden.
        assertEquals(activity.getString(R.string.sys_album_there_is_no_next_one), indicator(activity));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());
        pager.setCurrentItem(1, false);
        Screens.idle();
        assertEquals("2 / 3", indicator(activity));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());
        // Moving to the missing large image shows "2 / 3", shows delete again and leaves a toast
        // saying the source file does not exist.
        assertEquals(activity.getString(R.string.sys_album_source_file_not_exist), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
