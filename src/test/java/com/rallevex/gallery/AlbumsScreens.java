package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;

/** Public door to the package-private Screens helper for the album tests in ui.album. */
public final class AlbumsScreens {
    private AlbumsScreens() {}

    /** Screens.home() in a fresh app: singletons kept in statics by an earlier test in this JVM are dropped first. */
    public static Activity home() throws Exception {
        forgetStatics();
        return Screens.home();
    }

    /** Starts the app again from the launcher on the same data (database reopened from its file) and unlocks with PIN 1234. */
    public static Activity restart() throws Exception {
        com.rallevex.gallery.data.AppDatabase.Provider.getDatabase(org.robolectric.RuntimeEnvironment.getApplication(), false).close();
        forgetStatics();
        Activity password = Screens.next(Screens.launch());
        Screens.type(password, "1234");
        return Screens.next(password);
    }

    private static void forgetStatics() throws Exception {
        forget(app.cloudsync2.AppConfig.class, "instance");
        forget(com.rallevex.gallery.data.AppDatabase.class, "INSTANCE");
        forget(com.rallevex.gallery.data.AppDatabase.class, "FAKE_INSTANCE");
    }

    private static void forget(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }

    public static Activity next(Activity from) throws Exception { return Screens.next(from); }

    public static void idle() throws InterruptedException { Screens.idle(); }

    public static void click(Activity activity, int id) throws InterruptedException { Screens.click(activity, id); }

    public static void show(Activity activity) { Screens.show(activity); }

    public static android.view.View find(Activity activity, String text) { return Screens.find(activity.getWindow().getDecorView(), text); }

    public static android.view.View find(android.view.View view, String text) { return Screens.find(view, text); }
}
