/*
 * A WebView that configures itself at construction: it wires in CustomChromeClient and
 * UWebViewClient, enables zoom, file access, database and DOM storage and the wide viewport, then
 * reads a JavaScript-dictionary flag from its own preferences file. Page events reach callers
 * through the public eventListener, which both clients read as they fire. Text-selection menus
 * pass through customizeMenu, directly below API 33 and through ActionModeCallbackWrapper from API
 * 33 on. Downloads go through a WebDownloadListener that setAllowDownload attaches or detaches.
 */
package com.rallevex.web.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.WebDownloadListener;

public final class UWebView extends WebView implements View.OnLongClickListener {
    /**
     * Read by UWebViewClient: when set, links with schemes the view does not load are handed to
     * other apps.
     */
    public boolean openExternalLinks;
    private final String prefsFileName = "web_view.sp";
    private final String jsDictPrefKey = "enabled_dict_javascript";
    private boolean jsDictEnabled;
    private WebDownloadListener downloadListener;
    private boolean allowDownload;
    public WebViewEventListener eventListener;
    private boolean enabled = true;


    public UWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);

        // setupWebView creates the download listener that setAllowDownload later attaches, so it
        // has to run first.
        this.setupWebView();
        this.loadPreferences();
    }

    /**
     * Static entry point that lets ActionModeCallbackWrapper reach the private customizeMenu.
     */
    public static final void onPrepareMenuHook(UWebView webView, Menu menu) {
        webView.customizeMenu(menu);
    }

    private final void customizeMenu(Menu menu) {
    }

    private final void setupWebView() {
        this.downloadListener = new WebDownloadListener(this.getContext());
        if (this.allowDownload) {
            // The listener is attached here only if allowDownload is already true; setAllowDownload
            // attaches or detaches it later.
            this.setDownloadListener(this.downloadListener);
        }

        this.setOnLongClickListener(this);
        this.setWebChromeClient(new CustomChromeClient(this));
        this.setWebViewClient(new UWebViewClient(this));
        this.getSettings().setBuiltInZoomControls(true);
        this.getSettings().setAllowFileAccess(true);
        this.getSettings().setDatabaseEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setUseWideViewPort(true);
    }

    private final void loadPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the flag is false when the key has never been stored.
        SharedPreferences sp = this.getContext().getSharedPreferences(this.prefsFileName, 0);
        this.jsDictEnabled = sp.getBoolean(this.jsDictPrefKey, false);
    }

    public final boolean getAllowDownload() {
        return this.allowDownload;
    }

    /**
     * A false value passes null to setDownloadListener, which detaches the listener until
     * downloads are allowed again.
     */
    public final void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
        this.setDownloadListener(allowDownload ? this.downloadListener : null);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Below API 33 the menu already exists once super returns, so it is customized at once;
        // super returns null when no mode starts.
        if (Build.VERSION.SDK_INT < 33) {
            ActionMode mode = super.startActionMode(callback, type);
            if (mode == null) {
                return null;
            }
            Menu menu = mode.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            this.customizeMenu(menu);
            Intrinsics.checkNotNull(mode);
            return (ActionMode)mode;
        } else {
            // on API 33+ the menu is customized when the wrapped callback prepares it
            ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(callback, this);
            ActionMode.Callback wrappedCallback = (ActionMode.Callback)wrapper;
            ActionMode mode = super.startActionMode(wrappedCallback, type);
            return mode;
        }
    }


    @Override
    public boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Returning false leaves the long press unconsumed, so WebView's own handling, such as
        // text selection, still runs.
        return false;
    }

    /**
     * Codes sent by the clients: 0 page started (url, favicon), 1 page finished (url), 2 progress,
     * 4 title, 5 load error with no arguments.
     */
    public interface WebViewEventListener {
        void onEvent(WebView view, int eventCode, Object... args);
    }

}
