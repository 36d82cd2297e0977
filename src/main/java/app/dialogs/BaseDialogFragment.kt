package app.dialogs

import android.os.Bundle
import app.analytics.AppPageTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's dialog fragments: a bottom sheet whose creation and destruction are reported
 * as a page under getTagName, like TrackedFragment does for screens.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    abstract fun getTagName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPageTracker.reportCreateTag(context, getTagName())
    }

    override fun onDestroy() {
        super.onDestroy()
        AppPageTracker.reportDestroyTag(context, getTagName())
    }
}
