/*
 * Shows a full-screen, non-cancelable overlay for one GuideStep and reveals the step's view groups
 * one at a time. Each group is a list of view IDs in the guide layout. advance makes the current
 * group visible, hides the rest, and lets a tap on the group's first view move to the next group.
 * After the last group the onFinish callback runs, and the dialog dismisses itself for every step
 * except ImportFile.
 */
package app.questionnaire

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import app.dialogs.LoadingDialog
import com.rallevex.gallery.R

class GuideDialog(
    context: Context,
    private val step: GuideCompanion.GuideStep,
    private val onFinish: () -> Unit,
) : LoadingDialog(context, 0) {

    /**
     * The title is a fixed prefix plus the enum constant name, not its label.
     */
    override fun getTitle(): String {
        return "引导-${step.name}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.guide_view_2)
        val root = findViewById<View>(R.id.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Keeps system force-dark from recoloring the overlay on Android 10 and later, where
            // this property exists.
            root.isForceDarkAllowed = false
        }
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))
        window?.setLayout(-1, -1)
        advance()
    }

    /**
     * Index of the group the next advance call will show; it rises after each shown group, so it
     * stays one ahead of the visible group.
     */
    private var currentStep = 0

    // Shows the view group of the current step and hides the others; past the last one it finishes.
    private fun advance() {
        // For example, CreateAlbum has two groups: the first call shows group 0, a tap shows group
        // 1, and the next tap finds currentStep 2 equal to the size and finishes.
        if (currentStep >= step.viewGroups.size) {
            onFinish()
            // ImportFile skips the dismiss, so the overlay stays up after onFinish.
            if (step != GuideCompanion.GuideStep.ImportFile) {
                dismiss()
            }
            return
        }
        step.viewGroups.forEachIndexed { index, viewIds ->
            viewIds.forEach { viewID ->
                val view = findViewById<View>(viewID)
                view.visibility = if (index == currentStep) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Every group's first view gets the listener, but only the visible group can be
            // tapped, because the others are GONE.
            findViewById<View>(viewIds[0]).setOnClickListener {
                advance()
            }
        }
        currentStep++
    }

    companion object GuideCompanion {
        /**
         * Each viewGroups entry is one screen of the guide, and its first ID is the tappable
         * target that advances it.
         */
        enum class GuideStep(
            private val label: String,
            val viewGroups: Array<Array<Int>>,
        ) {
            CreateAlbum(
                label = "创建相册",
                viewGroups = arrayOf(
                    arrayOf(
                        R.id.btn_add,
                        R.id.btn_add_bg_arrow,
                        R.id.btn_add_bg_content,
                    ),
                    arrayOf(
                        R.id.btn_completed_real,
                        R.id.view_new_album,
                        R.id.view_new_album_mask,
                        R.id.btn_new_album_bg_arrow,
                        R.id.btn_new_album_bg_content,
                    ),
                )
            ),
            ClickAlbum(
                label = "点击相册",
                viewGroups = arrayOf(
                    arrayOf(
                        R.id.btn_info,
                        R.id.btn_info_bg,
                        R.id.btn_info_bg_content,
                    ),
                )
            ),
            ImportFile(
                label = "导入文件",
                viewGroups = arrayOf(
                    arrayOf(
                        R.id.fab_add,
                        R.id.fab_add_bg_arrow,
                        R.id.fab_add_bg,
                    ),
                )
            ),
            SwipeToSelect(
                label = "滑动选择导入",
                viewGroups = arrayOf(
                    arrayOf(
                        R.id.btn_confirm_swipe,
                        R.id.cl_guide_photo_select,
                    ),
                )
            ),
        }
    }

}
