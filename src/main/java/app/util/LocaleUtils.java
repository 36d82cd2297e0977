/*
 * Reads locale facts from a Context's resource configuration. getCountryCode and getLanguageCode
 * take the first configured locale: the LocaleList entry on API 24 and later, the single locale
 * field before that. isChineseMainland builds on getCountryCode, and getActivity finds the
 * Activity behind a Fragment or Activity lifecycle owner.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

public final class LocaleUtils {
    /**
     * Built on first access through MainDispatcherFactory, which returns a
     * CoroutineScopeKt.MainScope().
     */
    private static final Lazy lazyMainThread;

    public static final LocaleUtils INSTANCE = new LocaleUtils();

    private LocaleUtils() {
    }

    static {
        lazyMainThread = LazyKt.lazy(MainDispatcherFactory.INSTANCE);
    }

    /**
     * Returns null for any other kind of LifecycleOwner, and also for a Fragment that is not
     * attached, because Fragment.getActivity returns null then.
     */
    public final Activity getActivity(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        return null;
    }

    public final String getCountryCode(Context context) {
        String lowerCase;
        Intrinsics.checkNotNullParameter(context, "context");
        Configuration configuration = context.getResources().getConfiguration();
        // Configuration.getLocales exists only from API 24; older versions expose just the locale
        // field. The country comes back upper-cased, e.g. "us" becomes "US", and it is empty when
        // the locale has no region.
        if (Build.VERSION.SDK_INT >= 24) {
            String country = configuration.getLocales().get(0).getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            lowerCase = country.toUpperCase();
        } else {
            String country2 = configuration.locale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country2, "getCountry(...)");
            lowerCase = country2.toUpperCase();
        }
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toUpperCase(...)");
        return lowerCase;
    }

    public final String getLanguageCode(Context context) {
        String language;
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
        language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        String lowerCase = language.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Chinese is split by script. An explicit script wins, e.g. zh-Hans-CN gives "zh-Hans".
        // Without one, the mo, hk and tw regions map to "zh-Hant" and every other region,
        // including none, maps to "zh-Hans".
        if (Intrinsics.areEqual(lowerCase, "zh")) {
            if (!TextUtils.isEmpty(locale.getScript())) {
                String language2 = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
                String lowerCase2 = language2.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return lowerCase2 + '-' + locale.getScript();
            }
            String[] strArr = {"mo", "hk", "tw"};
            String country = locale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            String lowerCase3 = country.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
            return ArraysKt.contains(strArr, lowerCase3) ? "zh-Hant" : "zh-Hans";
        }
        // Every other language is returned as its lower-cased language code, e.g. "en" for en_US.
        String language3 = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language3, "getLanguage(...)");
        String lowerCase4 = language3.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
        return lowerCase4;
    }

    public final boolean isChineseMainland(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String countryCode = getCountryCode(context);
        // getCountryCode already upper-cases the country, so zh_CN gives true and zh_TW gives
        // false.
        String upperCase = countryCode.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual(upperCase, "CN");
    }
}
