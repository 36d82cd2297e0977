package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;

/** Screens' steps for tests in other packages. */
public final class ScreensAccess {
    private ScreensAccess() {}

    public static Activity home() throws Exception { return Screens.home(); }
    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }
    public static Activity next(Activity from) throws Exception { return Screens.next(from); }
    public static void click(Activity activity, int id) throws InterruptedException { Screens.click(activity, id); }
    public static void show(Activity activity) { Screens.show(activity); }
    public static void idle() throws InterruptedException { Screens.idle(); }
    public static android.view.View findText(Activity activity, String text) { return Screens.find(activity.getWindow().getDecorView(), text); }
}
