package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;

/** Screens for the security and Wi-Fi transfer tests, which live in other packages. */
public final class SecWifiScreens {
    public static Activity home() throws Exception { return Screens.home(); }
    public static Activity open(Intent i) throws Exception { return Screens.open(i); }
    public static Activity next(Activity a) throws Exception { return Screens.next(a); }
    public static void click(Activity a, int id) throws Exception { Screens.click(a, id); }
    public static void idle() throws Exception { Screens.idle(); }
    public static void show(Activity a) { Screens.show(a); }
}
