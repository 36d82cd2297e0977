/*
 * Checks and requests Android runtime permissions, choosing storage and media permission names by
 * SDK level. A request first checks each permission against the application. If all are already
 * granted, or the SDK is below 23, the caller's onGranted runs at once. Otherwise a headless
 * PermissionFragment is found or added in the caller's fragment manager, and launchRequest stores
 * the callbacks in pendingCallbacks and shows the system dialog. onActivityResult then sorts the
 * outcome into granted, denied or permanently denied, and the fragment removes itself. The
 * companion's tagName is overwritten by each request and read when the screen name is built.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base.TrackedFragment

class PermissionFragment : TrackedFragment(), ActivityResultCallback<Map<String, Boolean>> {

    companion object {
        /**
         * Shared by all instances and overwritten on each request, so getScreenName reports the
         * tag of the most recent request.
         */
        private var tagName: String = ""
        /**
         * Empty below 33; the check and request loops skip empty names, so this counts as granted
         * there.
         */
        private val notificationPermission: String =
                if (Build.VERSION.SDK_INT < 33) "" else Manifest.permission.POST_NOTIFICATIONS
        /**
         * Below 33 this is the read/write external storage pair. On 33 it is the image and video
         * media permissions, and from 34 READ_MEDIA_VISUAL_USER_SELECTED is added.
         */
        private val storagePermissions = when {
            Build.VERSION.SDK_INT < 33 -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            Build.VERSION.SDK_INT < 34 -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

            else -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        }
        private val audioPermission =
                if (Build.VERSION.SDK_INT < 33) "" else Manifest.permission.READ_MEDIA_AUDIO
        private val mediaPermissions =
                if (Build.VERSION.SDK_INT < 33) storagePermissions else storagePermissions + arrayOf(Manifest.permission.READ_MEDIA_AUDIO)

        /**
         * 检查权限
         * @param context Context 上下文
         * @param permissions Array<out String>  需要检查的权限列表
         */
        fun checkPermissions(context: Context, vararg permissions: String): kotlin.Pair<Boolean, Array<String>> {
            // Below 23 permissions need no runtime grant, so every one is reported as granted with
            // an empty missing list.
            if (Build.VERSION.SDK_INT < 23) {
                return true to arrayOf()
            }
            val falseList: MutableList<String> = mutableListOf()
            permissions.forEach {
                // Empty names are skipped, so version-dependent placeholders never count as
                // missing.
                if (it.isNotEmpty() && context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                    falseList.add(it)
                }
            }
            if (falseList.isNullOrEmpty()) {
                return true to arrayOf()
            }
            // Example: checking CAMERA and an empty name while CAMERA is not granted returns false
            // paired with [CAMERA].
            return false to falseList.toTypedArray()
        }

        fun hasPermission(context: Context, vararg permissions: String): Boolean {
            val result = checkPermissions(context, *permissions)
            return result.first
        }

        fun storagePermissions(): Array<String> {
            return storagePermissions
        }

        /**是否为型号 SM-A032F 或 SM-A032M 的三星设备*/
        fun isSamsungA032(): Boolean {
            if (Build.BRAND.lowercase() == "samsung") {
                Log.d("FileUtils", "FileUtils-------" + Build.BRAND + " " + Build.MODEL)

                return Build.MODEL == "SM-A032F" || Build.MODEL == "SM-A032M"
            }
            return false
        }

        private fun getOrCreateFragment(fragmentManager: FragmentManager): PermissionFragment {
            // A fixed tag per manager means repeated requests reuse one fragment instance, whose
            // pendingCallbacks is then replaced by the newest request.
            val tag = PermissionFragment::class.java.canonicalName
            val preFragment = fragmentManager.findFragmentByTag(tag) as? PermissionFragment
            if (preFragment != null) {
                return preFragment
            }
            val newFragment = PermissionFragment()
            // commitNow adds the fragment synchronously, so it is attached before launchRequest
            // launches the permission request on it.
            fragmentManager.beginTransaction().add(newFragment, tag).commitNow()
            return newFragment
        }

        fun requestFromFragment(fragment: Fragment, tagName: String, vararg permissions: String, callback: PermissionCallbacks.() -> Unit) {
            this.tagName = tagName
            requestInternal(fragment, callback, *permissions)
        }

        @JvmName("requestFromActivity")
        fun request(activity: FragmentActivity, tagName: String, permissions: Array<String>, callback: PermissionCallbacks.() -> Unit) {
            this.tagName = tagName
            requestInternal(activity, callback, *permissions)
        }

        private fun requestInternal(screen: Any, callback: PermissionCallbacks.() -> Unit, vararg permissions: String) {
            if (Build.VERSION.SDK_INT < 23) {
                PermissionCallbacks().apply(callback).onGranted?.invoke(true)
                return
            }

            val falseList = mutableListOf<String>()

            for (it in permissions) {
                when (screen) {
                    is FragmentActivity -> {
                        val application = screen.application
                        if (it.isNotEmpty() && application.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                            falseList.add(it)
                        }
                    }

                    is Fragment -> {
                        // requireActivity means a Fragment caller must be attached to an activity
                        // when the request is made.
                        val application = screen.requireActivity().application
                        if (it.isNotEmpty() && application.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                            falseList.add(it)
                        }
                    }

                    else -> {
                        val context = screen as Context
                        if (it.isNotEmpty() && context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                            falseList.add(it)
                        }
                    }
                }
            }

            if (falseList.isEmpty()) {
                PermissionCallbacks().apply(callback).onGranted?.invoke(true)
            } else {
                // A Fragment hosts the helper in its child manager, tying it to that fragment's
                // lifecycle; an Activity uses its support manager.
                val fragmentManager: FragmentManager? = when (screen) {
                    is FragmentActivity -> screen.supportFragmentManager
                    is Fragment -> screen.childFragmentManager
                    else -> null
                }
                if (fragmentManager == null) {
                    //非Activity或Fragment，则直接失败
                    PermissionCallbacks().apply(callback).onGranted?.invoke(false)
                } else {
                    val fragment = getOrCreateFragment(fragmentManager)
                    fragment.launchRequest(falseList.toTypedArray(), callback)
                }
            }
        }

        fun requestAllFilesAccess(context: Context, launcher: ActivityResultLauncher<Intent>): Boolean {
            if (Build.VERSION.SDK_INT >= 30) {
                // From SDK 30 all-files access is granted in system settings. When it is missing,
                // this opens that settings screen for this package through the launcher and
                // returns false, leaving the outcome to the launcher's result handler.
                return if (Environment.isExternalStorageManager()) {
                    true
                } else {
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.data = Uri.parse("package:${context.packageName}")
                    launcher.launch(intent)
                    false
                }
            } else {
                // Below 30 this special access does not apply, so it is reported as granted.
                return true
            }
        }
    }

    /**
     * Registered when the fragment is constructed, before it is created, as the result API
     * requires; results arrive in onActivityResult.
     */
    private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)

    /**
     * Set by each launchRequest, replacing any earlier callbacks, and read when the result
     * arrives.
     */
    private var pendingCallbacks: PermissionCallbacks? = null

    override fun onActivityResult(result: Map<String, Boolean>) {
        onPermissionResult(result)
    }

    override fun getScreenName(): String = "弹窗-系统权限申请-" + tagName

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Captured before any callback runs, so the removal check below can tell whether a
        // callback started a new request on this same fragment.
        val handledCallbacks = pendingCallbacks
        //过滤出拒绝的权限
        val filteredList = mutableListOf<String>()
        result.forEach {
            if (!it.value) {
                filteredList.add(it.key)
            }
        }

        //拒绝的权限为0，则调用顶部注册的统一回调
        if (filteredList.isNullOrEmpty()) {
            pendingCallbacks?.onGranted?.invoke(true)
        } else {
            val rationaleList = mutableListOf<String>()
            val denyList = mutableListOf<String>()
            filteredList.forEach {
                if (shouldShowRequestPermissionRationale(it)) {
                    //可以再次请求的权限
                    rationaleList.add(it)
                } else {
                    //被拒绝到只能去设置里开启的权限
                    denyList.add(it)
                }
            }
            // Re-askable denials take priority: if any exist, only they reach onDenied and the
            // permanently denied ones are not reported. Example: CAMERA re-askable and LOCATION
            // permanently denied gives onDenied([CAMERA]) only.
            if (rationaleList.isNotEmpty()) {
                pendingCallbacks?.onDenied?.invoke(rationaleList.toTypedArray())
            } else {
                pendingCallbacks?.onPermanentlyDenied?.invoke(denyList.toTypedArray())
            }
        }

        //关闭自己
        if (pendingCallbacks === handledCallbacks) runCatching {
            // Removal is skipped when a callback has launched a new request here, since that
            // request still needs this fragment. runCatching swallows the exception
            // parentFragmentManager throws if the fragment is no longer attached.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    fun launchRequest(permissions: Array<String>, callback: PermissionCallbacks.() -> Unit) {
        pendingCallbacks = PermissionCallbacks().apply(callback)
        launcher.launch(permissions)
    }
}
