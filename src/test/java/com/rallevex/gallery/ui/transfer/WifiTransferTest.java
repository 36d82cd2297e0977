package com.rallevex.gallery.ui.transfer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.SecWifiScreens;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class WifiTransferTest {

    @Test
    public void sendsTwoAlbumsToReceiver() throws Exception {
        Activity home = SecWifiScreens.home();
        App app = (App) RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.Provider.getDatabase(app, false);
        background(() -> {
        long a = db.albumDao().insertAlbum(new Album(0, "Trip"));
        long b = db.albumDao().insertAlbum(new Album(0, "Pets"));
        addFile(app, db, a, "sea.jpg", 300000);
        addFile(app, db, a, "sun.jpg", 1000);
        addFile(app, db, b, "cat.jpg", 5000);
        });
        SecWifiScreens.idle();

        Activity select = SecWifiScreens.open(new Intent(app, TransferSelectActivity.class));
        SecWifiScreens.click(select, R.id.btn_select_all);
        SecWifiScreens.click(select, R.id.btn_next);
        Activity sent = SecWifiScreens.next(select);
        new ViewModelProvider((FragmentActivity) sent).get(TransferViewModel.class);

        app.getAppContext().setSecondSpace(true);
        Activity receive = SecWifiScreens.open(new Intent(app, WifiTransferReceiveActivity.class));
        new ViewModelProvider((FragmentActivity) receive).get(TransferViewModel.class);

        ((EditText) sent.findViewById(R.id.et_sent_ip)).setText("127.0.0.1");
        SecWifiScreens.click(sent, R.id.btn_sent);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); SecWifiScreens.idle(); }
        SecWifiScreens.show(receive);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) receive).getSupportFragmentManager().findFragmentByTag("TransferRequest");
        dialog.getDialog().findViewById(R.id.btn_done2).performClick();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); SecWifiScreens.idle(); }
        SecWifiScreens.show(sent);
        SecWifiScreens.show(receive);
        AppDatabase fake = AppDatabase.Provider.getDatabase(app, true);
        background(() -> { for (Album al : fake.albumDao().getAllAlbums()) {
            System.out.println("received " + al.getName() + " " + al.getImageCount());
            for (Long id : fake.albumFileDao().listByAlbum(al.getId())) {
                AlbumFile f = fake.albumFileDao().getAlbumFile(id);
                System.out.println("  " + f.getFileName() + " " + f.getSize() + " " + f.getUri() + " " + new File(f.getUri().replace("file://", "")).length());
            }
        } });
    }

    interface Work { void run() throws Exception; }

    static void background(Work work) throws Exception {
        Exception[] err = new Exception[1];
        Thread t = new Thread(() -> { try { work.run(); } catch (Exception e) { err[0] = e; } });
        t.start();
        t.join();
        if (err[0] != null) throw err[0];
    }

    private static void addFile(App app, AppDatabase db, long album, String name, int size) throws Exception {
        File file = new File(app.getFilesDir(), name);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + name.length());
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(data); }
        AlbumFile f = new AlbumFile();
        f.setFileName(name);
        f.setAlbumId(album);
        f.setUri("file://" + file.getAbsolutePath());
        f.setSize(size);
        f.setMediaType(3);
        db.albumFileDao().insertAlbumFile(f);
    }
}
