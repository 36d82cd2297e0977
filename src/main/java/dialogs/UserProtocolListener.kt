package dialogs

/**
 * Answers of the user-agreement dialog: agree, disagree, and the two legal links.
 */
interface UserProtocolListener {
    fun getAppName(): String

    fun onAgree()

    fun onDisagree()

    fun onUserAgreementClick()

    fun onPrivacyClick()
}
