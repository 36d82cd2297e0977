package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;

/** Screens' steps for the VIP, ad and cloud sync tests in other packages. */
public final class CloudVipScreens {
    private CloudVipScreens() {}

    /** A new user's home screen, in a new process: the app's process-wide singletons are dropped first. */
    public static Activity home() throws Exception {
        drop(Class.forName("app.cloudsync2.AppConfig"), "instance");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "INSTANCE");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "FAKE_INSTANCE");
        return Screens.home();
    }

    private static void drop(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }

    public static Activity next(Activity from) throws Exception { return Screens.next(from); }

    public static void click(Activity activity, int id) throws InterruptedException { Screens.click(activity, id); }

    public static void idle() throws InterruptedException { Screens.idle(); }

    public static void show(Activity activity) { Screens.show(activity); }
}
