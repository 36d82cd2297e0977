/*
 * Tracks the app's colour theme and which launcher icon style is active. The theme id lives in a
 * private SharedPreferences file and currentTheme turns it into a ConfigItem. That item is cached
 * until setThemeById clears it, or until a system dark-mode change affects a theme of kind 2;
 * isDarkTheme and the password screen choice are read from it. Icon styles are separate launcher
 * activities. The active one is found by asking PackageManager which is explicitly enabled, cached
 * in currentIconStyle, and switched by applyIconStyle, which disables the others and enables the
 * target. The companion holds the fixed style table and helpers that read attributes from a
 * context's theme.
 */
package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.TypedArray
import androidx.appcompat.widget.AppCompatImageView
import app.branding.StyleableIds
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import model.ConfigItem
import model.SystemThemeHelper

class ThemeManager(val context: Context) {

    private val sp: SharedPreferences =

        context.getSharedPreferences("spNameAppTheme", Context.MODE_PRIVATE)

    private val packageName = "com.rallevex.gallery"





    /**
     * Filled at construction by a PackageManager scan. getCurrentIconStyle rescans while it is
     * null, and applyIconStyle sets it back to null.
     */
    private var currentIconStyle: AppIconStyle? = getCurrentIconStyle()

    /**
     * Depends on the colour theme, not the icon style: the light screen unless isDarkTheme is
     * true.
     */
    val defaultPasswordUi: PasswordUiStyle

        get() = if ( !isDarkTheme ){
            lightPasswordUi
        } else {
            darkPasswordUi
        }

    /**
     * The Original style follows the light or dark theme instead of its own pwdUi. Every other
     * style uses its own password screen whatever the theme.
     */
    fun getPasswordUiFor( style: AppIconStyle = getCurrentIconStyle() ): PasswordUiStyle {
        return if ( style.id == Original ){
            defaultPasswordUi
        }else{
            style.pwdUi
        }
    }

    val currentTheme: ConfigItem

        get(){
            // Because && binds before ||, the cache is rebuilt when it is empty, or when it has
            // kind 2 and the system dark flag differs from the one recorded at the last rebuild.
            // Other cached themes stay until setThemeById clears them.
            if ( cachedTheme == null || cachedTheme!!.kind == 2 && systemDark != SystemThemeHelper.isSystemDark(context)  ){
                systemDark = SystemThemeHelper.isSystemDark(context)
                // Id 2 is the default when nothing is stored; id 4 builds a custom item here, and
                // every other id goes through getThemeById.
                val themeId = sp.getInt("spThemeId", 2)
                cachedTheme =
                    if( themeId == 4 ){
                        // custom colours fall back to the light theme's values
                        val h1 = lightTheme
                        // Each custom colour is read on its own, so when only some colours are
                        // saved they are mixed with lightTheme's values for the rest.
                        ConfigItem(
                            themeId,
                            "自定义",
                            0,
                            0,
                            sp.getInt("ThemeCustomToolBarColor", h1.gap),
                            sp.getInt("ThemeCustomNavigationBarColor", h1.right),
                            sp.getInt("ThemeCustomPrimaryColor", h1.bottom),
                            sp.getInt("ThemeCustomTextColor", h1.weight),
                            sp.getInt("ThemeCustomBackgroundColor", h1.extra)
                        )
                    }else{
                        // systemDark was refreshed just above, so for id 2 the light or dark style
                        // matches the system at this moment.
                        getThemeById(themeId,systemDark)
                    }
            }
            return cachedTheme!!
        }

    fun setThemeById(themeId: Int) {
        sp.edit().putInt("spThemeId", themeId).apply()
        // Clearing the cache makes the next currentTheme read pick up the new id.
        cachedTheme = null
    }

    private var cachedTheme:ConfigItem? = null
    /**
     * Holds the system dark flag seen at the last rebuild; currentTheme compares it with the live
     * value to notice a mode switch.
     */
    private var systemDark = SystemThemeHelper.isSystemDark(context)

    val isDarkTheme: Boolean

        get() = when (currentTheme.kind) {
                1 -> true
                // Kind 2 follows the live system setting, and any kind other than 1 or 2 counts as
                // light.
                2 -> SystemThemeHelper.isSystemDark(context)
                else -> false
        }

    fun getCurrentIconStyle(force:Boolean = false): AppIconStyle {

        // Scans in appIconStyles order and keeps the last explicitly enabled style, so if several
        // launcher entries are enabled the one later in the list wins. force rescans even when a
        // style is cached.
        if ( force || currentIconStyle == null ){
            context.packageManager.apply {
                appIconStyles.forEach {
                    if( isIconEnabled(this, it.id ) ) {
                        currentIconStyle = it
                    }
                }
            }
        }
        // If no style is explicitly enabled, Original's launcher activity is enabled and the first
        // list entry (Original) is returned without being cached, so the next call scans again.
        return (
            currentIconStyle ?: run {
                setIconEnabled(Original,true)
                appIconStyles.get(0)
            }
        )
    }

    /**
     * Orders styles by where each desc first occurs in the comma-wrapped appThemeSort string from
     * the App object. For example, "天气,宠物" becomes ",天气,宠物,", giving 天气 index 1 and 宠物 index 4,
     * while unmatched styles get size + length = 8 + 5 = 13. Because sortedWith is stable,
     * unmatched styles keep their list order at the end. context must be the App instance, or the
     * cast throws ClassCastException.
     */
    val sortedIconStyles: List<AppIconStyle> get() {
        return appIconStyles.sortedWith(Comparator { firstAppIconStyle, secondAppIconStyle ->
            var sortString = (context as App).adParameter.appThemeSort
            val aIndex = ","+sortString+","
            val aIndex2 = aIndex.indexOf(firstAppIconStyle.desc, 0).takeIf { it != -1 } ?: ( appIconStyles.size+sortString.length)
            val bIndex = ","+sortString+","
            val bIndex2 = bIndex.indexOf(secondAppIconStyle.desc, 0).takeIf { it != -1 } ?: (appIconStyles.size+sortString.length)
            compareValues(aIndex2,bIndex2)
        })
    }

    /**
     * Only an explicit ENABLED state counts; a component left at its manifest default state reads
     * as not enabled.
     */
    private fun isIconEnabled(packageManager: PackageManager, styleId:String): Boolean {
        return packageManager.getComponentEnabledSetting(
            ComponentName(packageName, getActivityName(styleId)) ) ==
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * Original maps to the base SplashActivity and every other style to a name with its id
     * appended, for example Clock gives <package>.ui.SplashActivity.Clock. These names must match
     * launcher activities declared for the package.
     */
    private fun getActivityName(styleId:String): String {
        return if( styleId == Original ){
            "${packageName}.ui.SplashActivity"
        }else {
            "${packageName}.ui.SplashActivity."+styleId
        }
    }

    /**
     * Finds the currently enabled style s, which is the last enabled one in list order or empty if
     * none is enabled.
     */
    fun applyIconStyle(appIconStyleId: String){
        context.packageManager.apply {
            var s = ""

            appIconStyles.forEach {
                if ( isIconEnabled(this, it.id ) ){
                    s = it.id
                }
            }
            // Drops the cached style so the next getCurrentIconStyle call rescans PackageManager.
            currentIconStyle = null
            val action = {
                if ( appIconStyleId != s ){
                    appIconStyles.forEach {
                        if ( it.id != appIconStyleId && it.id != s ){
                            setIconEnabled(it.id, false )
                        }
                    }
                    setIconEnabled( s, false)
                    setIconEnabled( appIconStyleId, true)
                }
            }
            action.invoke()
        }


    }


    /**
     * DONT_KILL_APP keeps the process running while the launcher entry changes. Returns the
     * requested state on success and false on an exception, so a successful disable also returns
     * false.
     */
    private fun setIconEnabled(styleId:String,enabled: Boolean): Boolean {
        val newState = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }

        try {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(
                    packageName,getActivityName(styleId)
                ),
                newState,
                PackageManager.DONT_KILL_APP
            )
            return enabled
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    companion object{
        /**
         * Fixed items for theme ids 0 and 1; the item for id 2 is built on each call by
         * createAutoTheme.
         */
        private val lightTheme = ConfigItem(0,"浅色", R.string.theme_light, R.style.AppThemeLight)
        private val darkTheme = ConfigItem(1,"深色", R.string.theme_dark, R.style.AppThemeDark)
        /**
         * Each password screen style bundles a layout, a mipmap, a colour, a list of keypad
         * drawables, a second colour and a preview drawable, in that order.
         */
        val lightPasswordUi = PasswordUiStyle(
            R.layout.activity_password,
            R.mipmap.logo_radius,
            R.color.black,
            listOf(R.drawable.ic_password_light_keyboard_icon_delete,
                R.drawable.ic_password_light_keyboard_icon_fingerprint,
                0),
            R.color.black,
            R.drawable.ic_password_ui_examples_light
        )

        val album1PasswordUi = PasswordUiStyle(
            R.layout.activity_password_album1,
            R.mipmap.logo_radius_album1,
            R.color.white,
            listOf(R.drawable.ic_password_album1_keyboard_icon_delete,
                R.drawable.ic_password_album1_keyboard_icon_fingerprint,
            ),
            R.color.white,
            R.drawable.ic_password_ui_examples_album1
        )

        val album2PasswordUi = PasswordUiStyle(
            R.layout.activity_password_album2,
            R.mipmap.logo_radius_album2,
            R.color.black,
            listOf(R.drawable.ic_password_light_keyboard_icon_delete,
                R.drawable.ic_password_light_keyboard_icon_fingerprint,
                0
            ),
            R.color.black,
            R.drawable.ic_password_ui_examples_light
        )

        val calculatorPasswordUi = PasswordUiStyle(
            R.layout.activity_password_calculator,
            R.mipmap.logo_radius_calculator,
            R.color.black,
            listOf(R.drawable.ic_password_calculator_keyboard_icon_delete,
                R.drawable.ic_password_calculator_keyboard_icon_fingerprint,
                R.drawable.ic_password_calculator_keyboard_icon_num,
            ),
            R.color.white,
            R.drawable.ic_password_ui_examples_calculator
        )

        val darkPasswordUi = PasswordUiStyle(
            R.layout.activity_password,
            R.mipmap.logo_radius,
            R.color.white,
            listOf(R.drawable.ic_password_dark_keyboard_icon_delete,
                R.drawable.ic_password_dark_keyboard_icon_fingerprint,
                0),
            R.color.white,
            R.drawable.ic_password_ui_examples_dark
        )


        val petPasswordUi= PasswordUiStyle(
            R.layout.activity_password_pet,
            0,
            R.color.black,
            listOf(R.drawable.ic_password_pet_keyboard_icon_delete,
                R.drawable.ic_password_pet_keyboard_icon_fingerprint,
                R.drawable.ic_password_pet_keyboard_icon_num,
            ),
            R.color.black,
            R.drawable.ic_password_ui_examples_pet
        )

        val weatherPasswordUi  = PasswordUiStyle(
            R.layout.activity_password_weather,
            R.mipmap.logo_radius_weather,
                R.color.white,
        listOf(R.drawable.ic_password_light_keyboard_icon_delete,
            R.drawable.ic_password_light_keyboard_icon_fingerprint,
            0),
            R.color.black,
            R.drawable.ic_password_ui_examples_weather
        )

        val calendarPasswordUi = PasswordUiStyle(
            R.layout.activity_password_calendar,
            R.mipmap.logo_radius_calendar,
            R.color.black,
            listOf(R.drawable.ic_password_light_keyboard_icon_delete,
                R.drawable.ic_password_light_keyboard_icon_fingerprint,
            0),
            R.color.black,
            R.drawable.ic_password_ui_examples_calendar
        )

        val clockPasswordUi = PasswordUiStyle(
            R.layout.activity_password_clock,
            R.mipmap.logo_radius_clock,
            R.color.black,
            listOf(R.drawable.ic_password_light_keyboard_icon_delete,
                R.drawable.ic_password_light_keyboard_icon_fingerprint,
                0),
            R.color.black,
            R.drawable.ic_password_ui_examples_clock
        )

        const val Original = "Original"
        const val Album1 = "Album1"
        const val Album2 = "Album2"
        const val Clock = "Clock"
        const val Calendar = "Calendar"
        const val Weather = "Weather"
        const val Pet = "Pet"
        const val Calculator = "Calculator"

        /**
         * List order matters: index 0 (Original) is the fallback in getCurrentIconStyle, and scans
         * keep the last enabled entry. This class reads isVip nowhere.
         */
        val appIconStyles = listOf<AppIconStyle>(
            AppIconStyle(
                Original,"默认主题",R.string.app_name,R.mipmap.ic_app_icon, R.mipmap.logo_radius, lightPasswordUi
            ),

            AppIconStyle(
                Album2,"相册2",R.string.app_icon_name_album2,R.mipmap.ic_app_icon_album2,R.mipmap.logo_radius_album2,album2PasswordUi
            ),


            AppIconStyle(
                Weather,"天气",R.string.app_icon_name_weather,R.mipmap.ic_app_icon_weather, R.mipmap.logo_radius_weather, weatherPasswordUi,
                isVip = true
            ),
            AppIconStyle(
                Pet,"宠物",R.string.app_icon_name_pet,R.mipmap.ic_app_icon_pet, R.mipmap.logo_radius_pet, petPasswordUi,
                isVip = true
            ),
            AppIconStyle(
                Calendar,"日历",R.string.app_icon_name_calendar,R.mipmap.ic_app_icon_calendar, R.mipmap.logo_radius_calendar, calendarPasswordUi,
                isVip = true
            ),
            AppIconStyle(
                Clock,"时钟",R.string.app_icon_name_clock,R.mipmap.ic_app_icon_clock, R.mipmap.logo_radius_clock, clockPasswordUi,
                isVip = true
            ),
            AppIconStyle(
                Calculator,"计算器",R.string.app_icon_name_calculator,R.mipmap.ic_app_icon_calculator, R.mipmap.logo_radius_calculator, calculatorPasswordUi,
                isVip = true
            ),
            AppIconStyle(
                Album1,"相册1",R.string.app_icon_name_album1,R.mipmap.ic_app_icon_album1,R.mipmap.logo_radius_album1,album1PasswordUi
            ),






        )



        /**
         * The companion has no ThemeManager instance, so getCurrentIconStyle here resolves on the
         * storageHelper receiver of apply.
         */
        @JvmStatic
        fun applyThemeLogo(view: AppCompatImageView, dp12: Int) {
            (view.context.applicationContext as App).appContext.storageHelper.apply {
                view.setImageResource(getCurrentIconStyle().logo)
            }
        }

        /**
         * idx is an index into the attribute array passed (StyleableIds.themeAttrs by default),
         * not a resource id. The value is read before recycle because the TypedArray cannot be
         * used afterwards; a missing colour gives 0.
         */
        fun getThemeColor( context: Context, idx: Int, themeId:IntArray? = null ): Int {
            val typedValue:TypedArray = context.theme.obtainStyledAttributes( themeId ?: StyleableIds.themeAttrs )
            val result = typedValue.getColor( idx, 0 )
            typedValue.recycle()
            return result
        }

        /**
         * Same lookup as getThemeColor; an absent float attribute gives 1f.
         */
        fun getThemeFloat( context: Context, idx: Int,  themeId:IntArray? = null  ): Float {
            val typedValue :TypedArray = context.theme.obtainStyledAttributes( themeId ?: StyleableIds.themeAttrs )
            val result = typedValue.getFloat( idx, 1f )
            typedValue.recycle()
            return result
        }

        /**
         * Same lookup again; gives 0 when the attribute holds no resource.
         */
        fun getThemeResourceId( context: Context, idx: Int,  themeId:IntArray? = null  ): Int {
            val typedValue :TypedArray = context.theme.obtainStyledAttributes( themeId ?: StyleableIds.themeAttrs )
            var result = typedValue.getResourceId( idx, 0 )
            typedValue.recycle()
            return result
        }



        /**
         * Ids 0 and 1 give fixed items, 2 follows machTheme, and any other id, including 4 if
         * passed here, falls back to light. currentTheme handles id 4 itself before it would reach
         * this method.
         */
        fun getThemeById(id: Int, machTheme:Boolean = false): ConfigItem {
            val systemDark = machTheme

            return when (id) {
                0 -> lightTheme
                1 -> darkTheme
                2 -> createAutoTheme(systemDark)
                else -> lightTheme
            }
        }

        /**
         * Builds a new id-2 item each call, choosing the dark style when the flag is true and the
         * light style otherwise.
         */
        private fun createAutoTheme(systemDarkTheme: Boolean): ConfigItem {
            return ConfigItem(
                2, "跟随", R.string.theme_auto,
                if (systemDarkTheme) R.style.AppThemeDark else R.style.AppThemeLight
            )
        }

    }
}
