package app.branding

import com.rallevex.gallery.R

/**
 * The theme attributes that ThemeManager.getThemeColor, getThemeFloat and getThemeResourceId read
 * by position. Only the positions that callers read hold an attribute; the others are 0 and
 * resolve to nothing.
 */
object StyleableIds {

    val themeAttrs: IntArray = IntArray(79).apply {
        // cloud-sync home button: background of the closed and opened states
        this[3] = R.attr.cloudSyncIdleBackground
        // cloud-sync home button: background of the complete and syncing states
        this[6] = R.attr.cloudSyncActiveBackground
        // unselected icons
        this[8] = android.R.attr.textColorTertiary
        // primary colour (browser, cloud-sync storage and network states)
        this[9] = R.attr.colorPrimary
        // status bar of the home and transfer screens
        this[10] = android.R.attr.colorBackground
        // cloud-sync home button: text of the complete and syncing states
        this[12] = R.attr.cloudSyncActiveTextColor
        // background of secondary buttons
        this[23] = R.attr.colorSurface
        // drawable shown when an album cover or file is missing
        this[35] = R.attr.albumCoverPlaceholder
        // browser icons
        this[39] = R.attr.browserHomeIcon
        this[41] = R.attr.browserSearchIcon
        this[42] = R.attr.emptyTipIcon
        // message banner background
        this[43] = R.attr.colorPrimaryVariant
        // status bar of every other screen
        this[50] = android.R.attr.statusBarColor
        // secondary and primary text
        this[51] = android.R.attr.textColorSecondary
        this[54] = R.attr.colorSecondary
        this[55] = android.R.attr.textColorPrimary
        // VIP plans: text, yearly text, badge, and the alpha of an unselected plan icon
        this[64] = R.attr.vipPlanTextColor
        this[65] = R.attr.vipYearPlanTextColor
        this[72] = R.attr.vipBadgeTextColor
        this[75] = android.R.attr.disabledAlpha
        // warning colour (cloud storage almost full)
        this[78] = R.attr.colorError
    }
}
