package app.language;

import ih.l_2;

/**
 * Immutable pair of a display name and a locale string. Neither may be null.
 */
public final class LanguageItem {
    private final String name;
    private final String locale;

    public LanguageItem(String name, String locale) {
        l_2.g(name, "name");
        l_2.g(locale, "locale");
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
