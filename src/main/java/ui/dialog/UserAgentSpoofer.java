/*
 * Produces a user-agent string and then shifts the last segment of its four-part Chrome version by
 * an offset. In desktop mode the string is first replaced by a fixed one. spoofUserAgent does the
 * replacement and bumpChromeVersion the shift, which is skipped when the offset is zero.
 */
package ui.dialog;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UserAgentSpoofer {
    public static final UserAgentSpoofer INSTANCE = new UserAgentSpoofer();

    private static final List mozillaPrefixes = CollectionsKt.listOf(new String[]{"Mozi", "lla/5.0 ("});
    private static final List webkitParts = CollectionsKt.listOf(new String[]{") App", "leWebK", "it/53", "7.36 (KHT", "ML, like G", "ecko) "});
    private static final List safariParts = CollectionsKt.listOf(new String[]{" Safa", "ri/53", "7.36"});
    private static final List windowsParts = CollectionsKt.listOf(new String[]{"Windo", "ws NT 1", "0.0; Win6", "4; x64"});
    private static final List chromeParts = CollectionsKt.listOf(new String[]{"Chro", "me/96", ".0.466", "4.219"});

    private UserAgentSpoofer() {
    }

    public final String spoofUserAgent(String ua, boolean desktopMode, int versionOffset) {
        if (desktopMode) {
            // In desktop mode the incoming ua is discarded. The fragment lists are joined in the
            // order prefix, platform, engine, browser, Safari, with no separator, prefix or
            // postfix and no length limit (-1).
            ua = CollectionsKt.joinToString((Iterable) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) mozillaPrefixes, (Iterable) windowsParts), (Iterable) webkitParts), (Iterable) chromeParts), (Iterable) safariParts), "", "", "", -1, "...", null);
        }
        return bumpChromeVersion(ua, versionOffset);
    }

    // 把 Chrome 版本号的最后一段加上 offset，出错时原样返回
    private final String bumpChromeVersion(String userAgent, int offset) {
        Object result;
        if (offset == 0) {
            return userAgent;
        }
        try {
            result = ug.m_2.b(new Regex("(Chrome/\\d+\\.\\d+\\.\\d+\\.)\\d+").replace(userAgent, it -> {
                MatchResult match = (MatchResult) it;
                // The sum is written back unclamped, so a negative offset can give a negative
                // segment. A segment too large for an int makes parseInt throw, and the catch
                // below takes that case.
                int version = Integer.parseInt(StringsKt.substringAfterLast(match.getValue(), '.', match.getValue())) + offset;
                MatchGroup prefixGroup = match.getGroups().get(1);
                return prefixGroup.getValue() + version;
            }));
        } catch (Throwable th) {
            result = ug.m_2.b(kotlin.ResultKt.createFailure(th));
        }
        return (String) (ug.m_2.d(result) == null ? result : userAgent);
    }
}
