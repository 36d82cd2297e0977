package com.rallevex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.crypto.BillingManager;

import java.lang.reflect.Field;
import java.util.Collections;

/** Screens for the security and Wi-Fi transfer tests, which live in other packages. */
public final class SecWifiScreens {
    private SecWifiScreens() {}

    public static Activity home() throws Exception { return Screens.home(); }
    public static Activity launch() throws Exception { return Screens.launch(); }
    public static Activity open(Intent intent) throws Exception { return Screens.open(intent); }
    public static Activity next(Activity from) throws Exception { return Screens.next(from); }
    public static void click(Activity activity, int id) throws Exception { Screens.click(activity, id); }
    public static void type(Activity activity, String keys) throws Exception { Screens.type(activity, keys); }
    public static View find(View view, String text) { return Screens.find(view, text); }
    /** Screens.idle, then lets the main looper's clock run on so pending frames lay the views out. */
    public static void idle() throws Exception {
        Screens.idle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    public static void show(Activity activity) { Screens.show(activity); }

    /** Runs [work] on a worker thread, as the app reads its database, and returns its result. */
    public static <T> T background(java.util.concurrent.Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /**
     * Clears what the app keeps per process (the settings store, the open databases, the VIP
     * state), so the next test starts as a fresh install does.
     */
    public static void reset() throws Exception {
        set(Class.forName("app.cloudsync2.AppConfig"), null, "instance", null);
        set(com.rallevex.gallery.data.AppDatabase.class, null, "INSTANCE", null);
        set(com.rallevex.gallery.data.AppDatabase.class, null, "FAKE_INSTANCE", null);
        set(BillingManager.class, BillingManager.INSTANCE, "vipStatus", 0);
        BillingManager.INSTANCE.getVipStatusData().setValue(0);
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** A finger's tap on the middle of [view] (touch down, then up). */
    public static void tap(View view) throws Exception {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Idles the main looper for about [millis] while other threads (sockets, workers) run. */
    public static void waitFor(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) idle();
    }

    /**
     * A purchase as Play Billing reports it to the app: through the billing manager's purchase
     * listener. (Where a billing stand-in with its own test call exists, that call replaces this.)
     */
    public static void buyVip() throws Exception {
        Field field = BillingManager.class.getDeclaredField("purchaseListener");
        field.setAccessible(true);
        String json = "{\"orderId\":\"test\",\"productId\":\"com.gallery.year1\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}";
        ((PurchasesUpdatedListener) field.get(BillingManager.INSTANCE)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new Purchase(json, "")));
        waitFor(500);
    }
}
