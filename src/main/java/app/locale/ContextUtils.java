/*
 * Helpers on a Context for pixel sizes and the current locale, plus one shared Toast slot. The
 * three locale readers take the first locale of the resource configuration. On API 24 and later it
 * comes from the locale list, and before that from the older single field. From it they derive a
 * country code, a language tag or a display name.
 */
package app.locale;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public abstract class ContextUtils
{
	/**
	 * One Toast shared by all callers through getToast and setToast; it lives in a static field.
	 */
	private static Toast toast;

	public static final float dpToPx(Context context, int dp) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 so that a caller who truncates to int gets the nearest pixel: 10dp at density
		// 2.625 gives 26.75, truncated to 26. The float itself is not rounded.
		return dp * scale + 0.5f;
	}

	public static final String getCountryCode(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Locale locale;
		if (Build.VERSION.SDK_INT >= 24) {
			locale = context.getResources().getConfiguration().getLocales().get(0);
		} else {
			locale = context.getResources().getConfiguration().locale;
		}
		// Returns the region as Locale holds it, which is empty when the locale has no region.
		String country = locale.getCountry();
		Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
		return country;
	}

	public static final String getLanguageTag(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Locale locale;
		if (Build.VERSION.SDK_INT >= 24) {
			locale = context.getResources().getConfiguration().getLocales().get(0);
		} else {
			locale = context.getResources().getConfiguration().locale;
		}
		Locale currentLocale = locale;
		String language = currentLocale.getLanguage();
		Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
		String langCode = language.toLowerCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(langCode, "toLowerCase(...)");

		if (Intrinsics.areEqual(langCode, "zh")) {
			// A locale with a script yields the language plus the script, such as "zh-Hant" for a
			// Hant locale.
			if (!TextUtils.isEmpty(currentLocale.getScript())) {
				String scriptLanguage = currentLocale.getLanguage();
				Intrinsics.checkNotNullExpressionValue(scriptLanguage, "getLanguage(...)");
				String lowerScriptLanguage = scriptLanguage.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(lowerScriptLanguage, "toLowerCase(...)");
				return lowerScriptLanguage + "-" + currentLocale.getScript();
			} else {
				// Regions that use traditional characters
				String[] traditionalRegions = {"mo", "hk", "tw"};
				String country = currentLocale.getCountry();
				Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");

				String countryCode = country.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(countryCode, "toLowerCase(...)");

				// The region is compared in lower case, so "TW" matches. Chinese with no region,
				// or with any other region, gives "zh-Hans".
				boolean isTraditional = ArraysKt.contains(traditionalRegions, countryCode);
				return isTraditional ? "zh-Hant" : "zh-Hans";
			}
		}
		String fallbackLanguage = currentLocale.getLanguage();
		Intrinsics.checkNotNullExpressionValue(fallbackLanguage, "getLanguage(...)");
		String langCode2 = fallbackLanguage.toLowerCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(langCode2, "toLowerCase(...)");
		// Any other language comes back as its bare lower-case code, such as "en" for English in
		// the US.
		return langCode2;
	}

	public static final String getDisplayLanguageName(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Locale locale;
		if (Build.VERSION.SDK_INT >= 24) {
			locale = context.getResources().getConfiguration().getLocales().get(0);
		} else {
			locale = context.getResources().getConfiguration().locale;
		}
		// The name is written in the locale's own language.
		String displayName = locale.getDisplayName(locale);
		if (!Intrinsics.areEqual(displayName, "中文")) {
			Intrinsics.checkNotNull(displayName);
			// Spaces are removed so that both "中文 (中国)" and "中文(中国)" match the prefix.
			String s = StringsKt.replace(displayName, " ", "", false);
			if (!StringsKt.startsWith(s, "中文(中国", false)) {
				String s2 = StringsKt.replace(displayName, " ", "", false);
				if (StringsKt.startsWith(s2, "中文(台", false)) {
					return "繁體中文";
				}
				// Other names, including other Chinese regions, are returned unchanged, spaces
				// included.
				return displayName;
			}
		}
		// Reached for a bare "中文" and for any name starting with "中文(中国".
		return "简体中文";
	}

	public static final Toast getToast() {
		return toast;
	}

	public static final void setToast(Toast toast) {
		ContextUtils.toast = toast;
	}
}
