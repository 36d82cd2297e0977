package ui.dialog;

import ai.m_2;
import ai.n_2;
import ai.v_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps cookies in memory only, grouped by the value url.i() returns. Nothing survives the
 * process.
 */
public class CookieStore implements n_2 {
    private final Map cookiesByHost = new ConcurrentHashMap();

    @Override
    public void a(v_2 url, List<m_2> cookies) {
        String host = url.i();
        List existingCookies = this.cookiesByHost.containsKey(host) ? (List) this.cookiesByHost.get(host) : new ArrayList();
        for (m_2 newCookie : cookies) {
            boolean replaced = false;
            int i = 0;
            while (true) {
                if (i >= existingCookies.size()) {
                    break;
                }
                m_2 existingCookie = (m_2) existingCookies.get(i);
                // A cookie equal on both g() and e() replaces the stored one in place, so the
                // newer value wins. Otherwise it is appended.
                if (newCookie.g().equals(existingCookie.g()) && newCookie.e().equals(existingCookie.e())) {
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
    public List<m_2> b(v_2 url) {
        String host = url.i();
        List<m_2> cookies = (List) this.cookiesByHost.get(host);
        // Always returns a new list, which is empty rather than null when nothing is stored or
        // nothing passes f(url).
        List<m_2> validCookies = new ArrayList();
        if (cookies != null) {
            for (m_2 cookie : cookies) {
                if (cookie.f(url)) {
                    validCookies.add(cookie);
                }
            }
        }
        return validCookies;
    }
}
