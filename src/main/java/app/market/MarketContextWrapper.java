package app.market;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Wraps a context so its resources use the app's chosen language. An empty language tag goes
 * back to the system's language.
 */
public final class MarketContextWrapper extends ContextWrapper {
    public MarketContextWrapper(Context base) {
        super(base);
    }

    public Context wrap(Context context, String language) {
        Locale locale = language.isEmpty()
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.forLanguageTag(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new MarketContextWrapper(context.createConfigurationContext(configuration));
    }
}
