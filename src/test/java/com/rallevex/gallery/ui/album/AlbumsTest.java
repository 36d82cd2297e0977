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

import com.rallevex.gallery.AlbumsScreens;
import com.rallevex.gallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.questionnaire.InputDialog;

/** Albums on the home screen (issue 5), driven through the screens, checked in the Room file on disk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AlbumsTest {

    @Test
    public void homeListsTheDefaultAlbum() throws Exception {
        Activity home = AlbumsScreens.home();
        assertEquals(List.of("Default album"), rowNames(home));
        assertEquals(List.of("Default album"), column("select album_name from albums"));
    }

    @Test
    public void createAlbumTripsShowsItFirst() throws Exception {
        Activity home = AlbumsScreens.home();
        assertNull(create(home, "Trips"));
        assertEquals(List.of("Trips", "Default album"), rowNames(home));
        assertEquals(List.of("Default album", "Trips"), column("select album_name from albums order by id"));
    }

    @org.junit.Before
    public void dbg() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        System.out.println("DBG prefs " + c.getSharedPreferences("config", 0).getAll() + " db " + c.getDatabasePath("app-db") + " " + c.getDatabasePath("app-db").exists());
    }

    // ---- helpers ----

    /** Taps "create album", types [name], confirms; returns the error the dialog shows, or null when it closed. */
    static String create(Activity home, String name) throws Exception {
        AlbumsScreens.click(home, R.id.btn_add);
        return fillInput(home, name);
    }

    static String fillInput(Activity activity, String text) throws Exception {
        InputDialog dialog = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof InputDialog) dialog = (InputDialog) f;
        }
        assertNotNull("input dialog open", dialog);
        View root = dialog.requireView();
        ((EditText) root.findViewById(R.id.edit)).setText(text);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View confirm = root.findViewById(R.id.btn_completed);
        if (!confirm.isEnabled()) return "disabled";
        confirm.performClick();
        AlbumsScreens.idle();
        AlbumsScreens.show(activity);
        if (!dialog.isAdded()) return null;
        return String.valueOf(((TextView) root.findViewById(R.id.tv_error_tip)).getText());
    }

    static List<String> rowNames(Activity home) throws Exception {
        AlbumsScreens.idle();
        RecyclerView list = home.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(String.valueOf(((app.databinding.ItemBaseBinding) androidx.databinding.DataBindingUtil
                    .getBinding(list.getChildAt(i))).tipText.getText()));
        }
        return names;
    }

    /** Rows of the first column of [sql], read straight from the database file "app-db". */
    static List<String> column(String sql, String... args) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("app-db").getPath();
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }
}
