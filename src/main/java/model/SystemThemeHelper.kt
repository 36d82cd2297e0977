package model

import android.content.Context
import android.content.res.Configuration

/**
 * Whether the system is in night mode, which the "follow the system" theme uses.
 */
object SystemThemeHelper {
    fun isSystemDark(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
