package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Public door to {@link Screens} for tests in other packages. */
public final class PwdScreens {
    private PwdScreens() {}

    public static Activity launch() throws Exception { return Screens.launch(); }
    public static Activity home() throws Exception { return Screens.home(); }
    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }
    public static Activity next(Activity from) throws Exception { return Screens.next(from); }
    public static void click(Activity activity, int id) throws InterruptedException { Screens.click(activity, id); }
    public static void type(Activity activity, String keys) throws InterruptedException { Screens.type(activity, keys); }
    public static void show(Activity activity) { Screens.show(activity); }

    /**
     * A new process: Robolectric keeps static fields from test to test, so the singletons that
     * hold the previous test's preferences and database files are dropped.
     */
    public static void newProcess() throws Exception {
        drop(Class.forName("app.cloudsync2.AppConfig"), "instance");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "INSTANCE");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "FAKE_INSTANCE");
    }

    private static void drop(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The view [id] in the dialog fragment that [activity] shows now. */
    public static View inDialog(Activity activity, int id) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }
}
