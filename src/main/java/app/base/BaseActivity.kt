/*
 * Serves as a base activity that applies a per-activity theme and language, reports pause and
 * resume to the Umeng analytics agent, and styles the status and navigation bars. onCreate records
 * the applied theme and language, and onResume compares them with the current values and calls
 * recreate() when either differs. recreate() saves the old language in the shared companion field,
 * and the rebuilt activity's attachBaseContext reads it and then clears it. The companion's
 * applyStatusBar turns three booleans into window bar colors and system UI flags, and
 * initStatusBar and the other helpers call it with fixed arguments.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.market.MarketContextWrapper
import app.locale.Analytics
import app.locale.ContextUtils.dpToPx
import com.umeng.analytics.MobclickAgent
import kotlin.math.min

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Defaults to -1, which is 0xFFFFFFFF, opaque white in ARGB, so an unchanged initStatusBar()
     * call gets light status bar icons.
     */
    var statusBarColor = -1
    var statusBarHeight = 0
        private set
    private var appliedLanguage = ""

    private var appliedTheme = 0

    protected fun initStatusBar(
        statusBarColor: Int? = null,
        lightIfSupported: Boolean = false
    ) {
        // A null argument keeps the stored color, and a given one replaces it, so later calls
        // without an argument reuse it.
        val c2 = statusBarColor ?: this.statusBarColor
        this.statusBarColor = c2
        // Both bars get the same color, with fullscreen and translucent drawing both on and the
        // stable layout kept.
        applyStatusBarAndNavColor(this, lightIfSupported, false, c2, c2)
    }

    override fun attachBaseContext(base: Context) {
        // A pending language from recreate() forces the context to be rebuilt, even back to the default.
        var newBase2 =
            if (getLanguage(base).isNotEmpty() || pendingLanguage.isNotEmpty()) MarketContextWrapper(
                base
            ).wrap(base, getLanguage(base)) else base
        // The base context has to be wrapped here, before any resources load, because the
        // activity's configuration comes from it.
        super.attachBaseContext(newBase2)
        // This field is shared by every BaseActivity, so whichever activity attaches next consumes
        // the pending value.
        pendingLanguage = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cur = getThemeResId()
        // This runs after super.onCreate, so it has to come before any layout is inflated to take
        // effect; zero means the manifest theme is kept.
        if (cur != 0) setTheme(cur)
        appliedTheme = cur
        val lan = getLanguage(this)
        appliedLanguage = lan

        // Capped at 50 dp, so a missing or odd system dimension can't give an oversized inset.
        statusBarHeight = min(
            getStatusBarHeight(this),
            dpToPx(this, 50).toInt()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        val newTheme = getThemeResId()

        // The values recorded in onCreate are compared with the current ones, so a change made in
        // another screen rebuilds this one when it comes back.
        if (appliedTheme != newTheme) {
            recreate()
        }

        val curLan = getLanguage(this)
        if (appliedLanguage != curLan) {
            recreate()
        }
    }

    override fun recreate() {
        // The language in use before the rebuild is stored so that attachBaseContext still wraps
        // when the new language is empty.
        pendingLanguage = appliedLanguage
        super.recreate()
    }

    fun buriedPoint(name: String, pageName: String? = null) {
        // Returns without tracking when neither the argument nor getPageName() gives a name.
        val pname = pageName ?: getPageName() ?: return
        Analytics.trackEvent(this, pname, name)
    }

    open fun getPageName(): String? {
        return null
    }

    open fun defaultPageName(): String? {
        return null
    }

    /**
     * Empty means no language override, and attachBaseContext then uses the base context as it is.
     */
    open fun getLanguage(base: Context): String {
        return ""
    }

    override fun getThemeResId(): Int {
        return 0
    }

    open fun getScreenName(): String? = getPageName()

    companion object {
        // Language in use before the last recreate().
        private var pendingLanguage = ""

        // Returns 0 when the platform dimension is absent or any lookup throws.
        fun getStatusBarHeight(context: Context): Int {
            var result: Int = 0
            runCatching {
                val resourceId: Int = context.getApplicationContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = context.getApplicationContext().getResources()
                        .getDimensionPixelSize(resourceId)
                }
            }

            return result
        }

        fun resetStatusBar(activity: Activity) {
            // With both modes off, this takes the else branch: immersive sticky, fullscreen,
            // hidden navigation, stable and layout-fullscreen flags, with the bar colors left as
            // they were.
            applyStatusBar(activity, false, false, true, false)
        }

        fun applyStatusBar(
            activity: Activity,
            fullscreen: Boolean = true,
            drawTranslucent: Boolean = true,
            lightIfSupported: Boolean = true,
            disableStableLayout: Boolean = false,
            statusBarColor: Int = Color.TRANSPARENT,
            navColor: Int = Color.TRANSPARENT
        ) {
            // The status color is set only in fullscreen mode, and the navigation color only with
            // drawTranslucent.
            if (fullscreen || drawTranslucent) {
                activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (fullscreen) {
                    activity.getWindow().setStatusBarColor(statusBarColor)
                }
                if (drawTranslucent) {
                    activity.getWindow().setNavigationBarColor(navColor)
                }
            }

            if (fullscreen && drawTranslucent) {
                // LIGHT_STATUS_BAR starts set, but the brightness check below always decides its
                // final state when fullscreen is on and the API level is 23 or higher.
                var flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (lightIfSupported) {
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                if (lightIfSupported && !disableStableLayout && Build.VERSION.SDK_INT >= 23) {
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                }
                // setSystemUiVisibility replaces all earlier flags rather than adding to them.
                activity.getWindow().getDecorView().setSystemUiVisibility(flags)
            } else {
                // On API 28 and above, content may extend into the display cutout along the short
                // edges.
                if (Build.VERSION.SDK_INT >= 28) {
                    val attributes: WindowManager.LayoutParams =
                        activity.getWindow().getAttributes()
                    attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

                    activity.getWindow().setAttributes(attributes)
                }

                var flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                if (!fullscreen) {
                    flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                if (!drawTranslucent) {
                    flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } else if (lightIfSupported && !disableStableLayout && Build.VERSION.SDK_INT >= 23) {
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                }
                if (lightIfSupported) {
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(flags)
            }

            if (fullscreen) {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Dark status bar icons on a bright status bar color.
                    val r: Double = (statusBarColor shr 16 and 0xFF) * 0.299
                    val g: Double = (statusBarColor shr 8 and 0xFF) * 0.587
                    val b = (statusBarColor and 0xFF) * 0.114
                    // Weighted brightness, e.g. white gives 255 × 1.000 = 255 (light) and pure
                    // red gives 255 × 0.299 ≈ 76.2 (dark). A color of 0, such as transparent,
                    // always counts as dark.
                    val grey: Double = r + g + b
                    // With a color of 0, grey is 0 as well, and the nonzero check makes that dark
                    // case explicit.
                    val lightStatus = statusBarColor != 0 && grey >= 192
                    val flags = activity.getWindow().getDecorView().getSystemUiVisibility()
                    var newflags = flags
                    val isLight = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
                    if (lightStatus && !isLight) {
                        newflags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else if (!lightStatus && isLight) {
                        // This runs only when the bit is set, so xor clears it.
                        newflags = flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }

                    activity.getWindow().getDecorView().setSystemUiVisibility(newflags)
                }
            }
        }

        // This takes the else branch, so navigation is hidden and the layout goes fullscreen,
        // while only the status bar color is set.
        fun applyStatusBarColor(
            activity: Activity,
            lightIfSupported: Boolean = true,
            statusBarColor: Int = Color.TRANSPARENT
        ) {
            applyStatusBar(
                activity,
                true,
                false,
                lightIfSupported,
                false,
                statusBarColor,
                Color.TRANSPARENT
            )
        }

        // With both modes on, both bar colors are set and the navigation bar stays visible.
        fun applyStatusBarAndNavColor(
            activity: Activity,
            lightIfSupported: Boolean = true,
            disableStableLayout: Boolean = false,
            statusBarColor: Int = Color.TRANSPARENT,
            navColor: Int = Color.TRANSPARENT
        ) {
            applyStatusBar(
                activity,
                true,
                true,
                lightIfSupported,
                disableStableLayout,
                statusBarColor,
                navColor
            )
        }
    }
}
