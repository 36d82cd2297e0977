/*
 * Holds the display name and locale tag of one row in the language list; neither may be null. It
 * keeps Object's identity equals, so the adapter's diff treats only the same instance as the same
 * item.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    private final String name;
    private final String locale;

    public LanguageItem(String name, String locale) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.name = name;
        this.locale = locale;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getName() {
        return name;
    }
}
