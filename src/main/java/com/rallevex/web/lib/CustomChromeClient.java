/*
 * Connects WebView chrome events to the hosting activity and to UWebView's event listener. The
 * constructor walks the view's context chain to find the Activity, which toggleFullscreen uses to
 * swap the activity's content between its normal layout and a fullscreen container when the page
 * shows or hides a custom view such as a video. Progress and title changes are passed on to the
 * listener as event codes 2 and 4.
 */
package com.rallevex.web.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.gallery.R;

import ui.dialog.AutoHideButtonLayout;

public final class CustomChromeClient extends WebChromeClient {
    private final UWebView webView;
    private View customView;
    private Activity activity;
    private UWebView.WebViewEventListener lastEventListener;

    public CustomChromeClient(UWebView uwv) {
        super();
        Intrinsics.checkNotNullParameter(uwv, "uwv");
        this.webView = uwv;

        // unwrap the context until the hosting activity is found
        Context context = uwv.getContext();
        if (!(context instanceof Activity)) {
            // Each step peels off one ContextWrapper layer; the loop stops at an Activity or at a
            // context that is not a wrapper, and in that second case activity stays null.
            for(; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper)context).getBaseContext()) {
            }

            if (context instanceof Activity) {
                this.activity = (Activity)context;
            }
        } else {
            this.activity = (Activity)context;
        }

    }

    private void toggleFullscreen(View view) {
        Activity current = this.activity;
        // Throws a null-pointer error if the constructor found no Activity in the context chain.
        Intrinsics.checkNotNull(current);
        Window win = current.getWindow();
        // A null view means leave fullscreen: allow the screen to sleep, return to portrait
        // and restore the saved content root.
        if (view == null) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            current.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            current.setContentView(this.customView);
        } else {
            // Saves the current content root before it is replaced, so the null branch can put it
            // back.
            this.customView = current.findViewById(R.id.content);
            current.setContentView(new AutoHideButtonLayout(this.activity));
            FrameLayout fl = current.findViewById(R.id.fullscreen_container);
            // Index 0 places the page's view beneath any other children of the fullscreen
            // container.
            fl.addView(view, 0);
            win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Fullscreen keeps the screen on and forces landscape, while leaving it forces
            // portrait instead of restoring the earlier orientation.
            current.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        this.toggleFullscreen(null);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onProgressChanged(view, newProgress);
        // The listener is read from the view on each event, so setting or clearing it on UWebView
        // takes effect at once; code 2 carries the progress value from 0 to 100.
        UWebView.WebViewEventListener listener = webView.eventListener;
        this.lastEventListener = listener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onEvent((WebView)this.webView, 2, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        super.onReceivedTitle(view, title);
        UWebView.WebViewEventListener listener = webView.eventListener;
        this.lastEventListener = listener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            // Code 4 carries the page title as its single argument.
            listener.onEvent((WebView)this.webView, 4, title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.onShowCustomView(view, callback);
        this.toggleFullscreen(view);
    }
}
