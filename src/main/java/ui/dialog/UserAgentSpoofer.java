package ui.dialog;

import java.util.Collection;
import java.util.List;

import ph.f_2;
import ph.h_2;
import ph.j_2;
import ph.l_2;

public final class UserAgentSpoofer {
    public static final UserAgentSpoofer INSTANCE = new UserAgentSpoofer();

    private static final List mozillaPrefixes = vg.n_2.m(new String[]{"Mozi", "lla/5.0 ("});
    private static final List webkitParts = vg.n_2.m(new String[]{") App", "leWebK", "it/53", "7.36 (KHT", "ML, like G", "ecko) "});
    private static final List safariParts = vg.n_2.m(new String[]{" Safa", "ri/53", "7.36"});
    private static final List windowsParts = vg.n_2.m(new String[]{"Windo", "ws NT 1", "0.0; Win6", "4; x64"});
    private static final List chromeParts = vg.n_2.m(new String[]{"Chro", "me/96", ".0.466", "4.219"});

    private UserAgentSpoofer() {
    }

    /**
     * In desktop mode the incoming ua is discarded and replaced by one built from the fragment
     * lists. The version bump applies in both modes.
     */
    public final String spoofUserAgent(String ua, boolean desktopMode, int versionOffset) {
        if (desktopMode) {
            ua = vg.n_2.c0((Iterable) vg.n_2.h0((Collection) vg.n_2.h0((Collection) vg.n_2.h0((Collection) vg.n_2.h0((Collection) mozillaPrefixes, (Iterable) windowsParts), (Iterable) webkitParts), (Iterable) chromeParts), (Iterable) safariParts), "", null, null, 0, null, null, 62, null);
        }
        return bumpChromeVersion(ua, versionOffset);
    }

    // 把 Chrome 版本号的最后一段加上 offset，出错时原样返回
    private final String bumpChromeVersion(String userAgent, int offset) {
        Object result;
        // An offset of zero skips the regex entirely.
        if (offset == 0) {
            return userAgent;
        }
        try {
            // Group 1 keeps "Chrome/" plus the first three numbers and their trailing dot, so only
            // the fourth number changes. For example, with offset 1, ".219" becomes ".220".
            result = ug.m_2.b(new j_2("(Chrome/\\d+\\.\\d+\\.\\d+\\.)\\d+").d(userAgent, it -> {
                h_2 match = (h_2) it;
                // A last number too long for int makes parseInt throw, which is caught below. A
                // large offset can wrap the sum.
                int version = Integer.parseInt(l_2.C0(match.getValue(), '.', null, 2, null)) + offset;
                f_2 prefixGroup = match.a().get(1);
                return prefixGroup.a() + version;
            }));
        } catch (Throwable th) {
            result = ug.m_2.b(ug.n_2.a(th));
        }
        // After any failure the original userAgent is returned unchanged.
        return (String) (ug.m_2.d(result) == null ? result : userAgent);
    }
}
