/*
 * Runs a PIN keypad that hands every key press to PasswordViewModel and observes its message and
 * enteredKeys LiveData. submitPassword answers with a result code, and onKey turns that code into
 * tips, messages, vibration or acceptance. The mode and space extras are read once in onCreate and
 * decide the first tip, the key length and what acceptance does. The layout, logo and tip colour
 * come from the stored PasswordUiStyle, so uiStyle and both tip views must be set before
 * showFirstTip or the keypad runs. When unlocking, a wrong PIN can also take an intruder photo,
 * which IntrudersCaptureViewModel saves.
 */
package com.rallevex.gallery.ui.pwd

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.branding.UsageTracker
import app.cloudsync2.AppConfig
import app.keypad.KeypadItem
import app.passcode.KeypadAdapter
import app.security.intruder.IntruderCaptureController
import app.settings.PasswordUiStyle
import app.settings.ThemeManager
import app.settings.VibrationHelper
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.AlbumActivity
import com.rallevex.gallery.ui.album.FAlbumActivity
import com.rallevex.gallery.ui.pwd.security.IntrudersCaptureViewModel
import javax.inject.Inject

/**
 * The PIN screen. Mode 0 sets the PIN (enter, then confirm), mode 1 sets the PIN of the fake space
 * ("space_1") and mode 2 unlocks. A right PIN opens the home screen of the space it belongs to.
 */
class PasswordActivity : PasswordActivityBase() {

    @Inject
    lateinit var appContext: UsageTracker

    @Inject
    lateinit var settingsContext: AppConfig

    private val viewModel: PasswordViewModel by viewModels()
    private val intruderViewModel: IntrudersCaptureViewModel by viewModels()

    private var mode = 0
    private var space = ""

    private lateinit var uiStyle: PasswordUiStyle
    private lateinit var tvTip: TextView
    private lateinit var tvKeys: TextView

    /** Present only while unlocking with the intruder capture switched on and the camera allowed. */
    private var intruderCapture: IntruderCaptureController? = null

    override fun getPageName(): String = "密码页"

    override fun getThemeResId(): Int {
        return appContext.storageHelper.currentTheme.styleResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to mode 0 (set the PIN), an empty space and no length choice.
        mode = intent.getIntExtra(EXTRA_MODE, 0)
        space = intent.getStringExtra(EXTRA_SPACE) ?: ""
        val chooseLength = intent.getBooleanExtra(EXTRA_FLAG, false)
        // A first PIN starts at 4 keys; a changed PIN, the fake-space PIN and an unlock use the
        // stored length.
        viewModel.keyLength =
            if (mode == 0 && appContext.currentPage.isEmpty()) 4 else appContext.prefsHelper.getKeyLength()

        initStatusBar(ThemeManager.getThemeColor(this, 50), false)
        uiStyle = appContext.storageHelper.getPasswordUiFor()
        // Each UI style brings its own layout, so the lookups below rely on it holding every view
        // id they ask for; the !! turns a missing view into a crash here.
        setContentView(uiStyle.layout)

        val logo = findViewById<ImageView>(R.id.iv_logo)!!
        if (uiStyle.logo != 0) logo.setImageResource(uiStyle.logo)
        tvTip = findViewById<TextView>(R.id.tv_tip)!!
        tvKeys = findViewById<TextView>(R.id.tv_keys)!!
        val tipColor = ContextCompat.getColor(this, uiStyle.tipColor)
        tvTip.setTextColor(tipColor)
        tvKeys.setTextColor(tipColor)
        // This must come after tvTip is set, because the lateinit field throws if it is read
        // earlier.
        showFirstTip()

        val tvMessage = findViewById<TextView>(R.id.tv_message)!!
        viewModel.message.observe(this) { tvMessage.text = it }
        // Only the count of entered keys is shown, never the keys themselves.
        viewModel.enteredKeys.observe(this) { showKeys(it.size) }

        val btnLength = findViewById<TextView>(R.id.btn_password_type)!!
        btnLength.visibility = if (chooseLength && mode == 0) View.VISIBLE else View.GONE
        btnLength.setOnClickListener {
            // The dialog gets the current length as its preselection; any answer other than
            // "length4" sets 6 keys.
            PasswordTypeDialog.newInstance(if (viewModel.keyLength == 4) "length4" else "length6") { type ->
                viewModel.keyLength = if (type == "length4") 4 else 6
                // A length change starts the entry over.
                viewModel.tempKey = ""
                viewModel.enteredKeys.value = ArrayList()
                showFirstTip()
            }.show(supportFragmentManager, "PasswordTypeDialog")
        }

        val keypad = findViewById<RecyclerView>(R.id.rv_keypad)!!
        // Three columns lay the twelve keys out in four rows: 1-9, then the empty slot, 0 and
        // delete.
        keypad.layoutManager = GridLayoutManager(this, 3)
        // The style is passed as a lambda, so the adapter reads uiStyle when it binds rather than
        // here.
        val adapter = KeypadAdapter({ uiStyle }) { view: View, item: KeypadItem -> onKey(view, item) }
        keypad.adapter = adapter
        adapter.submitList(KEYS.map { KeypadItem(it) })

        // The value == true check treats an unset switch as off; the camera permission is only
        // checked here, never requested.
        if (mode == 2 && settingsContext.intruderCapture.value == true &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            intruderCapture = IntruderCaptureController(this, this)
        }
    }

    private fun showFirstTip() {
        tvTip.setText(
            when (mode) {
                0 -> R.string.password_set
                1 -> R.string.password_fake_enter
                else -> R.string.password_enter
            }
        )
    }

    private fun showKeys(entered: Int) {
        // Example: keyLength 6 with 2 keys entered shows ●●○○○○. coerceAtLeast keeps repeat from
        // getting a negative count, which would throw, if more keys are held than keyLength.
        tvKeys.text = "●".repeat(entered) + "○".repeat((viewModel.keyLength - entered).coerceAtLeast(0))
    }

    private fun onKey(view: View, item: KeypadItem) {
        // The key is passed on first, so submitPassword sees the entry including this key. It runs
        // on every press, and a code not listed below changes nothing on screen.
        viewModel.onKeyPressed(view, item.key)
        when (viewModel.submitPassword(mode, space)) {
            1 -> onPasswordAccepted()
            2 -> {
                showFirstTip()
                viewModel.message.value = getString(R.string.password_mismatch)
            }
            3 -> tvTip.setText(R.string.password_confirm)
            4 -> {
                viewModel.message.value = getString(R.string.password_wrong)
                VibrationHelper.vibrateView(view)
                // This is null unless the screen is unlocking with capture allowed; a saved photo
                // then refreshes the intruder badge count.
                intruderCapture?.takePicture { path ->
                    intruderViewModel.saveCapture(path) { intruderViewModel.updateBadgeCount() }
                }
            }
            // Codes 5 and 6 only show a message and leave the tip as it was.
            5 -> viewModel.message.value = getString(R.string.password_equals_main)
            6 -> viewModel.message.value = getString(R.string.password_equals_fake)
        }
    }

    private fun onPasswordAccepted() {
        when (mode) {
            // The fake-space PIN is set: the fake space is switched on and the settings screen
            // underneath takes over again.
            1 -> settingsContext.setFakeSpace(true)
            else -> {
                if (mode == 0) appContext.reportSetPasswordStats()
                // The home screen follows appContext.isSecondSpace, not the mode, so it opens
                // whichever space that flag names.
                val home = if (appContext.isSecondSpace) FAlbumActivity::class.java else AlbumActivity::class.java
                startActivity(Intent(this, home))
            }
        }
        // Both branches finish the screen, so Back never returns to the keypad.
        finish()
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_FLAG = "flag"
        private const val EXTRA_SPACE = "space"

        /** "." leaves the slot left of 0 empty; "D" deletes. */
        private val KEYS = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "D")

        /**
         * [mode] 0 sets the PIN, 1 sets the PIN of [space], 2 unlocks. [flag] offers the choice
         * between a 4- and a 6-key PIN while a new PIN is set.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, mode: Int, flag: Boolean, space: String = "") {
            context.startActivity(
                Intent(context, PasswordActivity::class.java)
                    .putExtra(EXTRA_MODE, mode)
                    .putExtra(EXTRA_FLAG, flag)
                    .putExtra(EXTRA_SPACE, space)
            )
        }
    }
}
