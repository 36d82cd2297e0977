/*
 * Handles WebView navigation callbacks, reporting page start, page finish and load errors on the
 * page URL to the UWebView's event listener and filtering URL loads by scheme. http, https, file
 * and content links stay in the view, with http rewritten to https and loaded again. Any other
 * scheme is kept out of the view and, when openExternalLinks is set, offered to other apps through
 * an ACTION_VIEW intent. shouldInterceptRequest defers to the default, so requests are not
 * intercepted.
 */
package com.rallevex.web.lib;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import ui.dialog.CookieStore;

public class UWebViewClient extends WebViewClient {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; the pattern matches a URL ending in one of the listed
     * extensions, optionally followed by a query string, e.g. app.JS?v=3.
     */
    private static final Pattern STATIC_RESOURCE_PATTERN = Pattern.compile(".*\\.(js|css|html|htm|php|asp|aspx|jsp|json|xml|txt|md|svg|woff|woff2|ttf|otf)(\\?.*)?$", 2);
    private final UWebView webView;
    /**
     * Last URL seen by onPageStarted; onReceivedError checks failures against it as well as
     * against the view's own URL.
     */
    private String currentUrl = "";
    private OkHttpClient httpClient = buildHttpClient();
    private UWebView.WebViewEventListener eventListener;

    public UWebViewClient(UWebView webView) {
        super();
        this.webView = webView;
    }

    /**
     * The modern spec is listed before the compatible one, so OkHttp tries the stricter TLS
     * settings first and falls back only if needed.
     */
    private static OkHttpClient buildHttpClient() {

        ConnectionSpec cs_modern = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build();
        ConnectionSpec cs_compat = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).build();

        // certificates are checked by the platform's default trust store
        OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .followRedirects(true)
                .cookieJar(new CookieStore())
                .connectionSpecs(Arrays.asList(cs_modern, cs_compat));

       return builder.build();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The listener is refreshed from the view here and in onPageStarted; onReceivedError uses
        // whichever one was cached last.
        this.eventListener = this.webView.eventListener;
        if (this.eventListener != null) {
            UWebView.WebViewEventListener listener = this.eventListener;
            listener.onEvent((WebView)this.webView, 1, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.currentUrl = url;
        this.eventListener = this.webView.eventListener;
        if (this.eventListener != null) {
            UWebView.WebViewEventListener listener = this.eventListener;
            listener.onEvent((WebView)this.webView, 0, url, favicon);
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        String url = request.getUrl().toString();
        // Only failures for the page URL itself send event 5, so a broken image or script does
        // not; e.g. a failed favicon fetch matches neither URL and is ignored.
        if ((url.equals(view.getUrl()) || url.equals(this.currentUrl)) && this.eventListener != null) {
            this.eventListener.onEvent(this.webView, 5, new Object[0]);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Schemes are lower-cased before the lookup, so HTTPS or File match too.
        List supportedScheme = Arrays.asList("http", "https", "file", "content");
        String scheme = request.getUrl().getScheme();
        if (scheme != null && supportedScheme.contains(scheme.toLowerCase())) {
            if (scheme.equalsIgnoreCase("http")) {
                // upgrade plain http to https
                String secureScheme = "https";
                this.webView.loadUrl(request.getUrl().toString().replaceFirst("\\w{4}", secureScheme));
                return true;
            }

            // false lets the WebView load https, file and content URLs itself.
            return false;
        }

        // Other schemes, such as mailto, and URLs with no scheme never load in the view; they go
        // to another app only when openExternalLinks is set.
        if (this.webView.openExternalLinks) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(request.getUrl());
                this.webView.getContext().startActivity(intent);
            } catch (Exception e) {
                // no app can open the link
            }
        }


        // true in every remaining case stops the view from navigating to the URL.
        return true;
    }

}
