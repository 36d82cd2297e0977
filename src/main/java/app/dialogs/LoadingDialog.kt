package app.dialogs

import android.app.Dialog
import android.content.Context
import app.analytics.AppPageTracker

/**
 * Base of the app's plain (non-fragment) dialogs. Showing and closing are reported as a page under
 * getTitle.
 */
abstract class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun getTitle(): String

    override fun onStart() {
        super.onStart()
        AppPageTracker.reportCreateTag(context, getTitle())
    }

    override fun onStop() {
        super.onStop()
        AppPageTracker.reportDestroyTag(context, getTitle())
    }
}
