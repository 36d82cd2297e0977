package app.branding

import android.content.Context
import app.locale.ContextUtils
import com.rallevex.gallery.R

abstract class AppInfo {

    companion object {
        val isNameShown: Boolean
            get() = true

        val isNameOverridden: Boolean
            get() = false

        /** Analytics need no agreement in a build that shows its name (and so skips the dialog). */
        fun isStatsAllowed(): Boolean = isNameShown

        /** This is a release build. */
        fun isDebug(): Boolean = false

        /** The language tag that the legal pages take after "#". */
        fun getLanguageCode(context: Context): String = ContextUtils.getLanguageTag(context)

        fun getAppName(context: Context): String {
            val languageTagStr = ContextUtils.getLanguageTag(context).lowercase()
            return when {
                // The tag is lowercased before matching, so "zh-Hans" and "zh-Hant" both match,
                // while a bare "zh" tag gets the English name.
                languageTagStr.contains("zh-han") -> context.getString(R.string.app_name)
                else -> "Secret Photo Album"
            }
        }
    }

}
