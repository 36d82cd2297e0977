package ui.dialog;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps cookies in memory only, grouped by the value url.host() returns. Nothing survives the
 * process.
 */
public class CookieStore implements CookieJar {
    private final Map cookiesByHost = new ConcurrentHashMap();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String host = url.host();
        List existingCookies = this.cookiesByHost.containsKey(host) ? (List) this.cookiesByHost.get(host) : new ArrayList();
        for (Cookie newCookie : cookies) {
            boolean replaced = false;
            int i = 0;
            while (true) {
                if (i >= existingCookies.size()) {
                    break;
                }
                Cookie existingCookie = (Cookie) existingCookies.get(i);
                // A cookie equal on both name() and domain() replaces the stored one in place, so the
                // newer value wins. Otherwise it is appended.
                if (newCookie.name().equals(existingCookie.name()) && newCookie.domain().equals(existingCookie.domain())) {
                    existingCookies.set(i, newCookie);
                    replaced = true;
                    break;
                }
                i++;
            }
            if (!replaced) {
                existingCookies.add(newCookie);
            }
        }
        // The list is put back even when it already existed, so a list created for a new key gets
        // stored.
        this.cookiesByHost.put(host, existingCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        String host = url.host();
        List<Cookie> cookies = (List) this.cookiesByHost.get(host);
        // Always returns a new list, which is empty rather than null when nothing is stored or
        // nothing unexpired passes matches(url).
        List<Cookie> validCookies = new ArrayList();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                    validCookies.add(cookie);
                }
            }
        }
        return validCookies;
    }
}
