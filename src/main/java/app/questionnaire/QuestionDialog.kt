package app.questionnaire

import action.ItemAction
import android.content.Intent
import app.dialogs.MessageDialog
import app.locale.Analytics
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.feq.FeqActivity

/**
 * The user-feedback questionnaire prompt of the home screen (questionConfig). Accepting (DONE1)
 * opens the feedback page; every action, DISMISS included, is then passed to the caller's block.
 */
class QuestionDialog : MessageDialog() {

    override fun getTagName(): String = "弹窗-用户问卷"

    companion object {
        fun newInstance(block: (ItemAction) -> Unit): QuestionDialog = QuestionDialog().apply {
            setLayoutRes(R.layout.dialog_custom_alert_title_two)
            setTitleRes(R.string.question_title)
            setTipRes(R.string.question_tip)
            setButton3TextRes(R.string.cancel)
            setButton1TextRes(R.string.confirm)
            setOnAction { action ->
                if (action == ItemAction.DONE1) {
                    Analytics.logEvent(requireContext(), "userFeedbackPopupWindow", "填写")
                    startActivity(Intent(requireContext(), FeqActivity::class.java))
                }
                block(action)
            }
        }
    }
}
