/*
 * Holds one launcher icon style's id, label, resources and password screen style.
 */
package app.settings

data class AppIconStyle(
    val id: String,
    val desc:String,
    val name: Int,
    val appIcon: Int,
    val logo: Int,
    val pwdUi: PasswordUiStyle,
    val isVip:Boolean = false
)
