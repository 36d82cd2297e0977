package com.rallevex.gallery.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.web.WebBookmarksFragment;

import com.google.android.material.tabs.TabLayout;
import com.rallevex.gallery.R;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.data.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Private browser jobs; pages and images come from a web server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class BrowserTest {
    private HttpServer web;
    private String site;
    private Context app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler for every path: /cats.html holds two images and /broken.html one whose path
        // starts with /gone. Any other path gets the text "image bytes of" plus the path, so
        // /a.png returns "image bytes of /a.png".
        web.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String page = path.equals("/cats.html") ? "<img src=\"/a.png\"><img src=\"/b.jpg\">"
                    : path.equals("/broken.html") ? "<img src=\"/gone.png\">" : null;
            byte[] body = (page != null ? "<html><body>" + page + "</body></html>" : "image bytes of " + path)
                    .getBytes(StandardCharsets.UTF_8);
            // The length header must match the body; /gone paths get status 404 while still
            // sending a body.
            exchange.sendResponseHeaders(path.startsWith("/gone") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        site = "http://127.0.0.1:" + web.getAddress().getPort();
    }

    @After
    public void stop() throws Exception {
        // Stops at once, with no wait for open exchanges.
        web.stop(0);
        Screens.newProcess();
    }

    /** Each test runs as a new install: singletons an earlier test left in statics are dropped. */
    @BeforeClass
    @AfterClass
    public static void firstProcess() throws Exception {
        Screens.newProcess();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Types [address] into the field [id] and presses the keyboard's search key. */
    private static void search(Activity activity, int id, String address) throws Exception {
        Screens.enter(activity, id, address);
        ((TextView) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    /** Plays the web engine Robolectric lacks: fetches the page the browser was asked to load, reports start and
     *  finish to its client and hands the page's img sources to the page script's AndroidNativeApp. */
    private static String engine(Activity browser) throws Exception {
        WebView view = browser.findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(view);
        // The URL the app last asked the WebView to load, fetched here over real HTTP.
        String url = shadow.getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Start and then finish, the order a real engine reports them, so code that waits for the
        // finish sees the start first.
        shadow.getWebViewClient().onPageStarted(view, url, null);
        shadow.getWebViewClient().onPageFinished(view, url);
        // Advances a second so work posted after the finish runs before the images arrive.
        Screens.later(1);
        List<String> images = new ArrayList<>();
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
        while (img.find()) images.add(new URL(new URL(url), img.group(1)).toString());
        Object script = shadow.getJavascriptInterface("AndroidNativeApp");
        // Called by reflection on the registered interface object, with the URLs joined by "# #",
        // e.g. the a.png URL, then "# #", then the b.jpg URL.
        script.getClass().getMethod("receiveImages", String.class).invoke(script, String.join("# #", images));
        Screens.idle();
        return url;
    }

    /** The website list, an address typed there, and the browser it opens. */
    private Activity browse(String page) throws Exception {
        Activity list = Screens.open(new Intent(app, WebsitesActivity.class));
        search(list, R.id.et_input, site + page);
        // The screen the list started for the typed address.
        return Screens.next(list);
    }

    private long count(String sql) {
        try (Cursor c = AppDatabase.Provider.getDatabase(app, false).getOpenHelper().getReadableDatabase().query(sql)) {
            // Returns -1 only if the query yields no row, which a count query does not do.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    /** Opens the page's image list and saves image [i] from its detail screen. */
    private void saveImage(Activity browser, int i) throws Exception {
        RecyclerView images = browser.findViewById(R.id.recycler);
        // The item at position i must already be laid out, since only then does the list hold its
        // view holder.
        Screens.click(images.findViewHolderForAdapterPosition(i).itemView);
        Activity detail = Screens.next(browser);
        Screens.click(detail, R.id.btn_export);
        // Waits for either the success or the failure text, so the helper serves both the saving
        // test and the broken-image test.
        Screens.waitFor(() -> Screens.find(root(detail), detail.getString(R.string.web_image_save_success)) != null
                || Screens.find(root(detail), detail.getString(R.string.save_failed)) != null);
        // Closes the detail screen and advances a second so the browser is back in front for the
        // next call.
        detail.finish();
        Screens.later(1);
    }

    @Test
    public void websiteListShowsCommonSites() throws Exception {
        Activity list = Screens.open(new Intent(app, WebsitesActivity.class));
        Screens.waitFor(() -> Screens.find(root(list), "YouTube") != null);
        for (String name : new String[] {"YouTube", "Shutterstock", "Instagram", "Pinterest"}) {
            assertNotNull(name, Screens.find(root(list), name));
        }
        // The four listed sites are stored as type 2 rows.
        assertEquals(4, count("select count(*) from websites where type = 2"));
    }

    @Test
    public void openingLocalPageAddsItToHistoryOnce() throws Exception {
        Activity browser = browse("/cats.html");
        assertTrue(browser instanceof PrivateWebBrowserActivity);
        String url = engine(browser);
        assertEquals(site + "/cats.html", url);
        // Loading the same page a second time must still leave a single type 0 row for that URL.
        engine(browser);
        Screens.waitFor(() -> count("select count(*) from websites where type = 0") > 0);
        assertEquals(1, count("select count(*) from websites where type = 0 and url = '" + url + "'"));
        browser.finish();
        Activity list = Screens.open(new Intent(app, WebsitesActivity.class));
        // The visited URL then shows up on a newly opened website list.
        Screens.waitFor(() -> Screens.find(root(list), url) != null);
        assertNotNull(Screens.find(root(list), url));
    }

    @Test
    public void bookmarkingShowsPageUnderBookmarksAndRemovingTakesItAway() throws Exception {
        Activity browser = browse("/cats.html");
        String url = engine(browser);
        Screens.click(browser, R.id.btn_collect);
        // A bookmark is stored as a type 1 row.
        Screens.waitFor(() -> count("select count(*) from websites where type = 1") == 1);
        Activity list = Screens.open(new Intent(app, WebsitesActivity.class));
        // Tab 1 holds the bookmarks; the fragment is then found by its type rather than its
        // position.
        Screens.click(((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).view);
        Screens.later(1);
        RecyclerView bookmarks = ((FragmentActivity) list).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebBookmarksFragment).findFirst().get().requireView().findViewById(R.id.recycler);
        Screens.waitFor(() -> bookmarks.getAdapter().getItemCount() == 1);
        Screens.show(list);
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        assertNotNull(Screens.find(bookmarks, url));
        Screens.later(1);
        // A second tap on the browser's button removes the bookmark, and the list already on
        // screen updates on its own.
        Screens.click(browser, R.id.btn_collect);
        Screens.waitFor(() -> bookmarks.getAdapter().getItemCount() == 0);
        assertEquals(0, bookmarks.getAdapter().getItemCount());
        assertEquals(0, count("select count(*) from websites where type = 1"));
    }

    @Test
    public void addressWithoutSchemeIsCompleted() throws Exception {
        Activity browser = browse("/cats.html");
        WebView view = browser.findViewById(R.id.web_view);
        String[][] cases = {{"Pics.Example", "https://pics.example"},
                {"cute cats", "https://www.google.com/search?q=cute+cats"},
                {"pics.example/a", "https://www.google.com/search?q=pics.example%2Fa"},
                {site + "/dogs.html", site + "/dogs.html"},
                {"https://", site + "/dogs.html"}};
        for (String[] c : cases) {
            search(browser, R.id.et_input, c[0]);
            // The typed text serves as the assertion message, naming the failing case.
            assertEquals(c[0], c[1], Shadows.shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void twoPageImagesAreSavedIntoTheWebAlbumCreatedOnce() throws Exception {
        Activity browser = browse("/cats.html");
        engine(browser);
        Screens.click(browser, R.id.btn_image);
        Screens.show(browser);
        assertEquals(2, ((RecyclerView) browser.findViewById(R.id.recycler)).getAdapter().getItemCount());
        saveImage(browser, 0);
        saveImage(browser, 1);
        // Two saves create the album row only once, and its image count reaches 2.
        assertEquals(1, count("select count(*) from albums where id = 10000001"));
        assertEquals(2, count("select image_count from albums where id = 10000001"));
        List<String> names = new ArrayList<>();
        try (Cursor c = AppDatabase.Provider.getDatabase(app, false).getOpenHelper().getReadableDatabase()
                .query("select current_path, file_size from afiles where album_id = 10000001 order by id")) {
            while (c.moveToNext()) {
                File file = new File(Uri.parse(c.getString(0)).getPath());
                // Keeps only the extension, so "x.png" becomes ".png"; ordering by id keeps save
                // order, png first, then jpg.
                names.add(file.getName().replaceAll("^.*\\.", "."));
                // Each stored file size matches the file on disk, and its content is what the
                // server sent for its path.
                assertEquals(c.getLong(1), file.length());
                assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("image bytes of /"));
            }
        }
        assertArrayEquals(new String[] {".png", ".jpg"}, names.toArray());
    }

    @Test
    public void failedImageDownloadLeavesNoFileOrRow() throws Exception {
        Activity browser = browse("/broken.html");
        engine(browser);
        Screens.click(browser, R.id.btn_image);
        saveImage(browser, 0);
        // A failed download adds no file row and leaves no .png in the files folder.
        assertEquals(0, count("select count(*) from afiles"));
        assertEquals(0, app.getFilesDir().list((dir, name) -> name.endsWith(".png")).length);
        // The browser screen still shows the text "1".
        assertNotNull(Screens.find(root(browser), "1"));
    }
}
