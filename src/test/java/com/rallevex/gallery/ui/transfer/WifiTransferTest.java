/*
 * Runs the Wi-Fi album transfer end to end on one device and checks the framing used on the
 * transfer socket. The sender screen is built while the main space is open. The receive screen
 * opens after the switch to the second space, so its view model binds the fake space's database.
 * The sender connects to the receiver's server over loopback, and the tests pace both sides with
 * Screens.waitFor and Screens.show. They then answer in the receiver's "TransferRequest" dialog
 * and compare the databases. Teardown stops the receiver's server and waits until port 6898 can be
 * bound again.
 */
package com.rallevex.gallery.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cloudsync2.TransferRequestStore;
import app.socket.TransferServer;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.data.AppDatabase;
import com.rallevex.gallery.ui.album.data.Album;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import debuglog.AppLog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/**
 * Sending and receiving albums over Wi-Fi. Both phones are this device: the sender uses the main
 * space's database and the receiver, started after switching to the fake space, that space's own
 * database. The sender is only ever given 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class WifiTransferTest {
    /**
     * Cast to App to reach the space state and the settings and to open the databases.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * The running test's receive screen, kept so teardown can stop its server; null in a test that
     * opens none.
     */
    private Activity receiver;

    @BeforeClass
    public static void fresh() throws Exception {
        Screens.reset();
    }

    @After
    public void reset() throws Exception {
        // Leaving the receive screen stops its server, which frees the port for the next test.
        if (receiver != null) {
            // The server sits in a private field, so it is read by reflection and interrupted
            // before Screens.reset.
            java.lang.reflect.Field task = WifiTransferReceiveActivity.class.getDeclaredField("transferTask");
            task.setAccessible(true);
            TransferServer server = (TransferServer) task.get(receiver);
            if (server != null) server.interrupt();
        }
        Screens.reset();
        // Binding and closing a server socket on 6898 proves the port is free; it retries every
        // 100 ms and fails after 52 tries, about five seconds.
        for (int i = 0; ; i++) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(6898)) {
                break;
            } catch (java.net.BindException e) {
                if (i > 50) throw new AssertionError("port 6898 still taken after the test", e);
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void twoAlbumsWithThreeFilesArriveWithTheirNamesAndBytes() throws Exception {
        Activity sent = sentScreenWithTwoAlbums();
        Activity receive = receiveScreen();
        // A "Pets" album is put in the receiver's database first, so the incoming "Pets" album
        // must be renamed.
        Screens.background(() -> fakeDb().albumDao().insertAlbum(new Album(0, "Pets")));

        Screens.enter(sent, R.id.et_sent_ip, "127.0.0.1");
        // The request goes to loopback, and 1.5 s are allowed for it to reach the receiver;
        // btn_done2 in the receiver's dialog then accepts it, and 4 s are given for the files to
        // copy.
        Screens.click(sent, R.id.btn_sent);
        Screens.show(sent);
        Screens.waitFor(1500);
        Screens.show(receive);
        Screens.click(requestDialog(receive).findViewById(R.id.btn_done2));
        Screens.waitFor(4000);
        Screens.show(sent);
        Screens.show(receive);

        assertTrue(sent.findViewById(R.id.tv_ok).isShown());
        assertTrue(receive.findViewById(R.id.tv_ok).isShown());
        // The receiving phone had a "Pets" album already, so the one received is renamed.
        TreeMap<String, List<String>> received = Screens.background(() -> albums(fakeDb()));
        // The TreeMap's string lists albums by name, with each file's name, size and CRC32, and
        // each CRC must match the sender's source file.
        assertEquals("{Pets=[], Pets1=[cat.jpg 5000 " + crc("cat.jpg") + "], Trip=[sea.jpg 300000 "
                + crc("sea.jpg") + ", sun.jpg 1000 " + crc("sun.jpg") + "]}", received.toString());
    }

    @Test
    public void malformedAddressIsRefusedAndRefusedRequestSendsNothing() throws Exception {
        Activity sent = sentScreenWithTwoAlbums();
        Activity receive = receiveScreen();
        EditText ip = sent.findViewById(R.id.et_sent_ip);

        // An address with three parts is not valid, so the field shows the input error and no
        // request reaches the receiver.
        Screens.enter(sent, R.id.et_sent_ip, "127.0.0");
        Screens.click(sent, R.id.btn_sent);
        Screens.waitFor(1000);
        assertEquals(app.getString(R.string.ip_address_input_error), ip.getError().toString());
        assertNull(requestDialog(receive));

        Screens.enter(sent, R.id.et_sent_ip, "127.0.0.1");
        // Runs the main looper two seconds ahead before sending again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Screens.click(sent, R.id.btn_sent);
        Screens.waitFor(1500);
        // btn_done in the request dialog refuses, and the sender then shows its tip dialog with
        // the denied text.
        Screens.click(requestDialog(receive).findViewById(R.id.btn_done));
        Screens.waitFor(2500);
        assertTrue(ip.isShown());
        assertNotNull(Screens.find(dialog(sent).getWindow().getDecorView(),
                app.getString(R.string.file_transfer_request_denied_tip)));
        // A refused request sends nothing, so the fake space's database stays without albums.
        assertEquals(0, Screens.background(() -> fakeDb().albumDao().getAllAlbums().size()).intValue());
    }

    @Test
    public void framesCarryTheirCrcAndAWrongOneIsRejectedAndLogged() throws Exception {
        // Logging is turned on so the rejected frame's log line can be found by tag; the finally
        // block turns it off again.
        AppLog.setEnabled(true);
        List<Message> delivered = new ArrayList<>();
        // A Message is recycled after dispatch, so each one is copied with Message.obtain before
        // it is kept.
        Handler handler = new Handler(Looper.getMainLooper(), m -> delivered.add(Message.obtain(m)));
        // The server is made directly, without an activity, and connect() waits until it accepts
        // on port 6898.
        TransferServer server = new TransferServer(new TransferRequestStore(app), handler, () -> false, null);
        try (Socket socket = connect()) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Both frames have type 100, but the second carries a CRC that is off by one; only the
            // first is delivered, with its JSON as obj, and the server logs the failed check under
            // its tag.
            out.write(frame(100, "{\"id\":1}", false));
            out.write(frame(100, "{\"id\":2}", true));
            out.flush();
            Screens.waitFor(800);
            assertEquals(1, delivered.size());
            assertEquals(100, delivered.get(0).what);
            assertEquals("{\"id\":1}", delivered.get(0).obj);
            assertTrue(ShadowLog.getLogsForTag("TransferServer").stream().anyMatch(l -> l.msg.equals("校验失败: 100")));

            // The receiver's own frames: time, type, length, data, then the CRC32 of all before it.
            assertTrue(server.sendText((byte) 101, "ok"));
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The 13-byte head holds the 8-byte time at offset 0, the type at 8 and the 4-byte
            // big-endian length at 9; the CRC is read after the data.
            byte[] head = new byte[13];
            in.readFully(head);
            int length = ByteBuffer.wrap(head, 9, 4).getInt();
            byte[] data = new byte[length];
            in.readFully(data);
            CRC32 crc = new CRC32();
            crc.update(head);
            crc.update(data);
            assertEquals(101, head[8]);
            assertEquals("ok", new String(data, StandardCharsets.UTF_8));
            assertEquals(crc.getValue(), in.readLong());
            // The frame's time must be within a minute of now.
            assertTrue(Math.abs(ByteBuffer.wrap(head, 0, 8).getLong() - System.currentTimeMillis()) < 60_000);
        } finally {
            // The server is stopped and logging restored even when an assertion fails.
            server.interrupt();
            AppLog.setEnabled(false);
        }
    }

    private Activity sentScreenWithTwoAlbums() throws Exception {
        Screens.home();
        // The albums go into the main space's database (false): "Trip" with two files and "Pets"
        // with one; the last insert id is the lambda's result and is not used.
        AppDatabase db = AppDatabase.Provider.getDatabase(app, false);
        Screens.background(() -> {
            long trip = db.albumDao().insertAlbum(new Album(0, "Trip"));
            long pets = db.albumDao().insertAlbum(new Album(0, "Pets"));
            addFile(db, trip, "sea.jpg", 300_000);
            addFile(db, trip, "sun.jpg", 1000);
            return addFile(db, pets, "cat.jpg", 5000);
        });
        // The Wi-Fi transfer page: a free user sees the VIP intro over it; once VIP, its Send button.
        Activity wifi = Screens.open(new Intent(app, WifiTransferActivity.class));
        Screens.buyVip();
        Screens.show(wifi);
        // Send leads to a picker where all albums are chosen, then to the sent screen.
        Screens.click(wifi, R.id.btn_sent);
        Activity select = Screens.next(wifi);
        Screens.click(select, R.id.btn_select_all);
        Screens.click(select, R.id.btn_next);
        Activity sent = Screens.next(select);
        // Its view model, and with it its database, is made now, while the main space is open.
        new ViewModelProvider((FragmentActivity) sent).get(TransferViewModel.class);
        return sent;
    }

    private Activity receiveScreen() throws Exception {
        // The second space is switched on before the screen opens, so the view model made right
        // after it binds the fake space's database.
        app.getAppContext().setSecondSpace(true);
        Activity receive = Screens.open(new Intent(app, WifiTransferReceiveActivity.class));
        new ViewModelProvider((FragmentActivity) receive).get(TransferViewModel.class);
        // Kept so that teardown can find the server.
        receiver = receive;
        return receive;
    }

    private AppDatabase fakeDb() {
        return AppDatabase.Provider.getDatabase(app, true);
    }

    private long addFile(AppDatabase db, long album, String name, int size) throws Exception {
        // Each file is written to the app's files dir under its own name, so crc() can read it
        // back later.
        File file = new File(app.getFilesDir(), name);
        byte[] data = new byte[size];
        // The bytes follow i * 31 + name length, cut to a byte; for "cat.jpg" the first three
        // bytes are 7, 38 and 69.
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + name.length());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        AlbumFile row = new AlbumFile();
        row.setFileName(name);
        row.setAlbumId(album);
        row.setUri("file://" + file.getAbsolutePath());
        row.setSize(size);
        row.setMediaType(3);
        return db.albumFileDao().insertAlbumFile(row);
    }

    /**
     * CRC32 of the sender's source file, to compare with the CRC that albums() reports for the
     * received copy.
     */
    private long crc(String name) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()));
        return crc.getValue();
    }

    /** Album name -> "file size crc" of each of its files, read from the stored copies. */
    private static TreeMap<String, List<String>> albums(AppDatabase db) throws Exception {
        // The TreeMap keeps albums in name order and each file list is sorted, so the string comes
        // out the same on every run.
        TreeMap<String, List<String>> out = new TreeMap<>();
        for (Album album : db.albumDao().getAllAlbums()) {
            List<String> files = new ArrayList<>();
            for (Long id : db.albumFileDao().listByAlbum(album.getId())) {
                AlbumFile file = db.albumFileDao().getAlbumFile(id);
                CRC32 crc = new CRC32();
                byte[] bytes = Files.readAllBytes(new File(file.getUri().replace("file://", "")).toPath());
                crc.update(bytes);
                files.add(file.getFileName() + " " + bytes.length + " " + crc.getValue());
            }
            files.sort(null);
            out.put(album.getName(), files);
        }
        return out;
    }

    private static byte[] frame(int type, String text, boolean wrongCrc) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // A frame is 13 head bytes, then the data, then an 8-byte CRC; for {"id":1}, 8 bytes of
        // data, that makes 29 bytes, with the CRC taken over the first 21.
        ByteBuffer frame = ByteBuffer.allocate(13 + data.length + 8);
        frame.putLong(System.currentTimeMillis()).put((byte) type).putInt(data.length).put(data);
        CRC32 crc = new CRC32();
        crc.update(frame.array(), 0, 13 + data.length);
        // wrongCrc adds 1 to the right CRC so the server's check fails.
        frame.putLong(crc.getValue() + (wrongCrc ? 1 : 0));
        return frame.array();
    }

    private static Socket connect() throws Exception {
        // Retries every 50 ms until the server accepts, and rethrows the connect error after 52
        // tries.
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", 6898);
            } catch (java.net.ConnectException e) {
                if (i > 50) throw e;
                Thread.sleep(50);
            }
        }
    }

    private static Dialog requestDialog(Activity receive) {
        // The receiver shows its request under the tag "TransferRequest"; the result is null when
        // no such fragment exists.
        DialogFragment f = (DialogFragment) ((FragmentActivity) receive).getSupportFragmentManager().findFragmentByTag("TransferRequest");
        return f == null ? null : f.getDialog();
    }

    private static Dialog dialog(Activity activity) {
        // The sender shows its tips under the tag "TipDialog"; the result is null when none
        // exists.
        DialogFragment f = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("TipDialog");
        return f == null ? null : f.getDialog();
    }
}
