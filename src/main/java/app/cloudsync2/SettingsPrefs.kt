/*
 * Keeps a fixed set of app settings in one SharedPreferences file named by prefName. Boolean
 * settings are read once, when the object is built, into MutableLiveData so observers see changes.
 * Each Boolean setter updates its LiveData first and then writes the key in a coroutine on the
 * supplied scope. The two string settings are cached in plain fields, loaded on first read and
 * written with apply(). Each key string appears in both the initializer and the setter, and the
 * two must match.
 */
package app.cloudsync2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsPrefs(
    private val context : Context,
    private val prefName : String,
    private val scope: CoroutineScope
) {
    /**
     * Read synchronously during construction; false is used when the key has never been written.
     */
    private val deleteAfterImport = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("deleteAfterImport", false)
    )

    /**
     * Values set directly on the returned object are not written to preferences; only
     * setDeleteAfterImport persists them.
     */
    fun getDeleteAfterImport() : MutableLiveData<Boolean>
    { return deleteAfterImport }

    fun setDeleteAfterImport(value : Boolean) {
        // Assigning LiveData.value must happen on the main thread, so callers invoke this setter
        // there; observers see the new value before the disk write finishes.
        deleteAfterImport.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("deleteAfterImport", value)
                // commit() writes synchronously, blocking whichever thread the scope's dispatcher
                // supplies to this coroutine.
                commit()
            }
        }
    }

    /**
     * Defaults to true when the key is absent, unlike deleteAfterImport.
     */
    private val hdPreview = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("hdPreview", true)
    )

    fun getHdPreview() : MutableLiveData<Boolean>
    { return hdPreview }

    fun setHdPreview(value : Boolean) {
        hdPreview.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("hdPreview", value)
                commit()
            }
        }
    }

    private val biometricUnlockNew = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("biometricUnlockNew", true)
    )

    fun getBiometricUnlockNew() : MutableLiveData<Boolean>
    { return biometricUnlockNew }

    fun setBiometricUnlockNew(value : Boolean) {
        biometricUnlockNew.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("biometricUnlockNew", value)
                commit()
            }
        }
    }

    /**
     * The stored key carries an sp_ prefix while the field name does not; renaming either side
     * alone would make reads fall back to the default.
     */
    private val fakeSpace = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("sp_fakeSpace", false)
    )

    fun getFakeSpace() : MutableLiveData<Boolean>
    { return fakeSpace }

    fun setFakeSpace(value : Boolean) {
        fakeSpace.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("sp_fakeSpace", value)
                commit()
            }
        }
    }

    private val intruderCapture = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("sp_intruderCapture", false)
    )

    fun getIntruderCapture() : MutableLiveData<Boolean>
    { return intruderCapture }

    fun setIntruderCapture(value : Boolean) {
        intruderCapture.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("sp_intruderCapture", value)
                commit()
            }
        }
    }

    /**
     * An empty string here means the value has not been loaded yet.
     */
    private var languageLocale = ""

    fun getLanguageLocale() : String {
        // Because empty also means unloaded, each call reads preferences again while the stored
        // value is empty or missing.
        if (languageLocale.isEmpty()) {
            languageLocale = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .getString("sp_languageLocale","") ?: ""
        }
        return languageLocale
    }

    fun setLanguageLocale(value : String) {
        val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        with(prefs.edit()) {
            putString("sp_languageLocale",value)
            apply()
        }
        // The cache is updated after apply() queues the write, so the next getter returns this
        // value without reading preferences.
        languageLocale = value
    }

    private var facedownActionAppPkg = ""

    fun getFacedownActionAppPkg() : String {
        // Follows the same empty-means-unloaded rule as getLanguageLocale.
        if (facedownActionAppPkg.isEmpty()) {
            facedownActionAppPkg = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .getString("sp_facedownActionAppPkg","") ?: ""
        }
        return facedownActionAppPkg
    }

    fun setFacedownActionAppPkg(value : String) {
        val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        with(prefs.edit()) {
            putString("sp_facedownActionAppPkg",value)
            apply()
        }
        facedownActionAppPkg = value
    }

    /**
     * This key uses snake_case without the sp_ prefix, so it must be written exactly as it is
     * here.
     */
    private val newVideoPlayer = MutableLiveData(
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getBoolean("new_video_player", false)
    )

    fun getNewVideoPlayer() : MutableLiveData<Boolean>
    { return newVideoPlayer }

    /**
     * Follows the same order as the other Boolean setters: the LiveData is updated first, then the
     * value is committed asynchronously.
     */
    fun setNewVideoPlayer(value : Boolean) {
        newVideoPlayer.value = value
        scope.launch {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(prefs.edit()) {
                putBoolean("new_video_player", value)
                commit()
            }
        }
    }
}
