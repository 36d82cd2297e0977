package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;

/** Screens' steps for the VIP, ad and cloud sync tests in other packages. */
public final class CloudVipScreens {
    private CloudVipScreens() {}

    public static Activity home() throws Exception { return Screens.home(); }

    /** Ends the test's process: drops the app's process-wide singletons, so the next test's app builds its own. */
    public static void endProcess() throws Exception {
        drop(Class.forName("app.cloudsync2.AppConfig"), "instance");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "INSTANCE");
        drop(Class.forName("com.rallevex.gallery.data.AppDatabase"), "FAKE_INSTANCE");
        drop(Class.forName("androidx.work.impl.WorkManagerImpl"), "sDefaultInstance");
        drop(Class.forName("androidx.work.impl.WorkManagerImpl"), "sDelegatedInstance");
    }

    private static void drop(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static Activity launch() throws Exception { return Screens.launch(); }

    public static void type(Activity activity, String keys) throws InterruptedException { Screens.type(activity, keys); }

    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }

    public static Activity next(Activity from) throws Exception { return Screens.next(from); }

    public static void click(Activity activity, int id) throws InterruptedException { Screens.click(activity, id); }

    public static void idle() throws InterruptedException { Screens.idle(); }

    public static void show(Activity activity) { Screens.show(activity); }

    public static android.view.View find(Activity activity, String text) { return Screens.find(activity.getWindow().getDecorView(), text); }
}
