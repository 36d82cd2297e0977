package com.rallevex.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: launcher, started screens, taps; prints each screen and saves a PNG. */
public final class Screens {
    private static int shot;

    private Screens() {}

    /** Starts the app as a new process would, from the launcher intent. */
    public static Activity launch() throws Exception {
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App created: " + app.getClass().getName());
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A new user's way in: launcher, splash, PIN "1234" set twice; returns the home screen. */
    public static Activity home() throws Exception {
        Activity password = next(launch());
        type(password, "1234");
        type(password, "1234");
        return next(password);
    }

    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        show(activity);
        return activity;
    }

    /** Opens the screen that [from] started last; null when it started none. */
    public static Activity next(Activity from) throws Exception {
        idle();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    /** Clicks [view] as a user would, which needs it on the screen with a size. */
    public static void click(View view) throws InterruptedException {
        seen(view).performClick();
        idle();
    }

    /** Scrolls [view]'s scrolling parents until it is on the screen, as a user would before tapping it; returns it. */
    public static View reach(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        return view;
    }

    /** [view] itself when a user can see it: some of it lies on the screen, inside its parents' bounds. */
    public static View seen(View view) {
        if (view == null) throw new AssertionError("no such view on the screen");
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError("a user can't see " + name(view) + ": it is hidden, 0x0 or off the screen");
        }
        return view;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        }
    }

    /** Taps the keys whose labels are the characters of [keys], in order. */
    public static void type(Activity activity, String keys) throws InterruptedException {
        for (char key : keys.toCharArray()) {
            click(find(activity.getWindow().getDecorView(), String.valueOf(key)));
        }
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the screen's texts and saves a PNG of it, and one of each dialog showing over it. */
    public static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        StringBuilder line = new StringBuilder("screen: " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    line.append(" + dialog ").append(f.getClass().getSimpleName())
                            .append(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
                }
            }
        }
        System.out.println(line.append(" ").append(texts(root)));
        save(root, activity.getClass().getSimpleName());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) save(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void save(View root, String name) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }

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
        Field field = type.getDeclaredField(name);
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

    /** Idles the main looper until [done] holds, for up to 10 s of real time (network, IO threads). */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) idle();
        idle();
    }

    /** Types [text] into the edit field [id] of [activity]. */
    public static void enter(Activity activity, int id, String text) throws InterruptedException {
        ((TextView) seen(activity.findViewById(id))).setText(text);
        idle();
    }

    /** Lets [seconds] of looper time pass, as between two taps of a user. */
    public static void later(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }
    /** The text view showing [text] on [activity]'s screen. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Starts the app again from the launcher on the same data (database reopened from its file) and unlocks with PIN 1234. */
    public static Activity restart() throws Exception {
        forgetStatics();
        Activity password = next(launch());
        type(password, "1234");
        return next(password);
    }

    /** Drops the singletons an earlier start left in statics (the database is closed first): call before each test. */
    public static void forgetStatics() throws Exception {
        Field db = com.rallevex.gallery.data.AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        if (db.get(null) != null) ((com.rallevex.gallery.data.AppDatabase) db.get(null)).close();
        newProcess();
    }

    /** Ends the test's process: drops the app's process-wide singletons, WorkManager's too, so the next test's app builds its own. */
    public static void endProcess() throws Exception {
        newProcess();
        drop(Class.forName("androidx.work.impl.WorkManagerImpl"), "sDefaultInstance");
        drop(Class.forName("androidx.work.impl.WorkManagerImpl"), "sDelegatedInstance");
    }

    /** Clears what the app keeps per process, the VIP state too, so the next test starts as a fresh install does. */
    public static void reset() throws Exception {
        newProcess();
        Field vip = app.crypto.BillingManager.class.getDeclaredField("vipStatus");
        vip.setAccessible(true);
        vip.set(app.crypto.BillingManager.INSTANCE, 0);
    }

    /** Runs [work] on a worker thread, as the app reads its database, and returns its result. */
    public static <T> T background(java.util.concurrent.Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** A finger's tap on the middle of [view] (touch down, then up). */
    public static void tap(View view) throws Exception {
        seen(view);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** idle, then lets the main looper's clock run on so pending frames lay the views out. */
    public static void settle() throws InterruptedException {
        idle();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper for about [millis] while other threads (sockets, workers) run. */
    public static void waitFor(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) settle();
    }

    /** The account buys VIP, through the billing stand-in's own test call. */
    public static void buyVip() throws Exception {
        app.billing.LocalPlayStore.setPurchase(RuntimeEnvironment.getApplication(), "com.gallery.year1");
        waitFor(500);
    }
}
