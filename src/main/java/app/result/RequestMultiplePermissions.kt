/*
 * Activity result contract that asks for several runtime permissions and returns a map from each
 * permission to whether it was granted. If every permission is already granted,
 * getSynchronousResult answers at once and no intent is launched. Otherwise createIntent builds
 * the request and parseResult reads the grant arrays from the returned intent.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    /**
     * If all permissions in the given [input] list are granted, returns a [SynchronousResult],
     * otherwise null.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            // linkedMapOf keeps the result in input order.
            val grantResults = linkedMapOf<String, Boolean>()
            input.forEach { grantResults[it] = true }
            return SynchronousResult(grantResults)
        }
        // Null tells the launcher to go on and launch the intent from createIntent.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // Anything other than RESULT_OK, or a missing intent, gives an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // Pairs are matched by position, and zip stops at the shorter array. A repeated permission
        // keeps its last value. For example, [A, B] with [0, -1] → {A=true, B=false}.
        return if (grantResults == null || permissions == null) emptyMap()
        else permissions.asList().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED })
            .toMap()
    }

    companion object {
        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

}
