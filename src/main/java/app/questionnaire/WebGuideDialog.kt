package app.questionnaire

import android.content.Context

/**
 * The one-time guide of the web album. step is the 1-based guide step to point at (3: the add
 * button, which opens the websites page there); a tap on it closes the guide.
 */
class WebGuideDialog(context: Context, step: Int) {

    private lateinit var dialog: GuideDialog

    init {
        dialog = GuideDialog(context, GuideDialog.GuideCompanion.GuideStep.values()[step - 1]) { dialog.dismiss() }
    }

    fun show() = dialog.show()
}
