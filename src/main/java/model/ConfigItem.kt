package model

/**
 * One app theme: kind 0 light, 1 dark, 2 follows the system, 4 custom colours; its title string
 * and style. The five colours are only set for the custom theme (tool bar, navigation bar,
 * primary, text, background).
 */
data class ConfigItem(
    val kind: Int,
    val name: String,
    val titleRes: Int,
    val styleResId: Int,
    val gap: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val weight: Int = 0,
    val extra: Int = 0
)
