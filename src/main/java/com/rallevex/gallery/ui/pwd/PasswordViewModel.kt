/*
 * Keeps the keys typed on a password keypad and checks them once the expected count is reached.
 * onKeyPressed appends or deletes keys in enteredKeys, and vibrates the view when the list is
 * already empty or full. submitPassword then acts on a complete entry. Modes 0 and 1 set a
 * password by taking it twice, holding the first entry in tempKey; mode 2 compares the entry's
 * hash with the hashes stored on UsageTracker to unlock. Results come back as small integer codes
 * that the caller maps to screens.
 */
package com.rallevex.gallery.ui.pwd

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.branding.UsageTracker
import app.settings.VibrationHelper

/**
 * Holds the keypad input of the password screens.
 */
class PasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appContext: UsageTracker
) : ViewModel(), LifecycleObserver {

    /**
     * Both methods mutate this same list instance and assign it back to notify observers.
     */
    val enteredKeys = MutableLiveData<MutableList<String>>(ArrayList())

    /**
     * Holds the first entry in the set-password modes until the confirming entry arrives; an empty
     * value means no first entry has been taken yet.
     */
    var tempKey = ""

    /**
     * Number of keys that makes an entry complete; onKeyPressed refuses keys beyond it.
     */
    var keyLength: Int = 6

    /**
     * Cleared on the next key press, so a shown message goes away once the user types again.
     */
    val message = MutableLiveData<String>("")

    /**
     * Checks the input once [keyLength] keys are entered. Modes 0 and 1 set a password
     * in two steps, mode 2 unlocks. Returns 0 while the input is incomplete.
     */
    fun submitPassword(insertMode: Int, space: String): Int {

        // Result codes: 0 incomplete, 1 saved or unlocked, 2 confirmation mismatch, 3 first entry
        // recorded, 4 wrong password, 5 and 6 entry matches the other space's stored password.
        var addScreen = 0

        // 判斷是否輸入足夠密碼的位數
        val currentKeys = enteredKeys.value!!
        // With keyLength 6 and five keys entered, nothing below runs and 0 is returned with the
        // list untouched.
        if (currentKeys.size == keyLength) {

            // joinToString uses its default ", " separator, so the keys 1,2,3,4 become "1, 2, 3,
            // 4". Hashing and comparison all use this same form.
            val currentPassword = currentKeys.joinToString { it }

            when (insertMode) {
                0 -> {
                    if (tempKey.isNotEmpty()) {
                        if (tempKey == currentPassword) {
                            // 两次输入密码一致，保存此密码
                            val hashed = appContext.prefsHelper.hashPassword(currentPassword, true, space)
                            // The "space_1" password is stored in currentCode; any other space
                            // goes to currentPage and increments the shared counter.
                            if (space == "space_1") {
                                appContext.currentCode = hashed
                            } else {
                                appContext.currentPage = hashed
                                savedPasswordCount++
                            }
                            // The key length is saved only for the empty space or "space_0".
                            if (space == "" || space == "space_0") {
                                appContext.prefsHelper.setKeyLength(keyLength)
                            }
                            // 设置密码设置成功
                            addScreen = 1
                        } else {
                            // 两次输入密码不一致
                            tempKey = ""
                            currentKeys.clear()
                            addScreen = 2
                        }
                    } else if (space == "space_1" &&
                        appContext.currentPage ==
                        appContext.prefsHelper.hashPassword(currentPassword, false)
                    ) {
                        // Setting the space_1 password with an entry that hashes to currentPage
                        // discards the input and returns 5 instead of recording it as a first
                        // entry.
                        tempKey = ""
                        currentKeys.clear()
                        addScreen = 5
                    } else if (space != "space_1" &&
                        appContext.currentCode ==
                        appContext.prefsHelper.hashPassword(currentPassword, false, "space_1")
                    ) {
                        // For the other spaces, an entry matching the space_1 hash is discarded
                        // the same way and returns 6.
                        tempKey = ""
                        currentKeys.clear()
                        addScreen = 6
                    } else {
                        // 记录第一次输入的密码
                        tempKey = currentPassword
                        // Clearing lets the confirmation be typed from an empty keypad; the next
                        // complete entry then takes the tempKey branch.
                        currentKeys.clear()
                        addScreen = 3
                    }
                }

                // Same as mode 0.
                1 -> {
                    if (tempKey.isNotEmpty()) {
                        if (tempKey == currentPassword) {
                            // 两次输入密码一致，保存此密码
                            val hashed = appContext.prefsHelper.hashPassword(currentPassword, true, space)
                            if (space == "space_1") {
                                appContext.currentCode = hashed
                            } else {
                                appContext.currentPage = hashed
                                savedPasswordCount++
                            }
                            if (space == "" || space == "space_0") {
                                appContext.prefsHelper.setKeyLength(keyLength)
                            }
                            // 设置密码设置成功
                            addScreen = 1
                        } else {
                            // 两次输入密码不一致
                            tempKey = ""
                            currentKeys.clear()
                            addScreen = 2
                        }
                    } else if (space == "space_1" &&
                        appContext.currentPage ==
                        appContext.prefsHelper.hashPassword(currentPassword, false)
                    ) {
                        tempKey = ""
                        currentKeys.clear()
                        addScreen = 5
                    } else if (space != "space_1" &&
                        appContext.currentCode ==
                        appContext.prefsHelper.hashPassword(currentPassword, false, "space_1")
                    ) {
                        tempKey = ""
                        currentKeys.clear()
                        addScreen = 6
                    } else {
                        // 记录第一次输入的密码
                        tempKey = currentPassword
                        currentKeys.clear()
                        addScreen = 3
                    }
                }

                2 -> {
                    // The default-space hash is checked first, so if both stored hashes match the
                    // entry, isSecondSpace ends up false.
                    if (appContext.currentPage ==
                        appContext.prefsHelper.hashPassword(currentPassword, false)
                    ) {
                        appContext.isSecondSpace = false
                        addScreen = 1
                    } else if (appContext.currentCode ==
                        appContext.prefsHelper.hashPassword(currentPassword, false, "space_1")
                    ) {
                        appContext.isSecondSpace = true
                        addScreen = 1
                    } else {
                        // 密码错误
                        currentKeys.clear()
                        // A wrong entry clears the keys but leaves tempKey as it was.
                        addScreen = 4
                    }
                }
            }
        }

        // Observers are notified only when a branch ran. A successful save does not clear the
        // keys, so observers still see the full entry.
        if (addScreen != 0)
            enteredKeys.value = currentKeys

        return addScreen
    }

    /**
     * Handles a keypad press: "D" deletes the last key, any other key is appended.
     */
    fun onKeyPressed(view: View, key: String) {
        if (message.value?.isNotEmpty() == true) {
            message.value = ""
        }
        // The non-null assertion relies on the list never being set to null; its initial value is
        // an empty list.
        val currentKeys = enteredKeys.value!!

        // "D" is the delete key; pressing it on an empty list vibrates instead.
        if ("D" == key) {
            if (currentKeys.size > 0) {
                currentKeys.removeAt(currentKeys.lastIndex)
                enteredKeys.value = currentKeys
            } else {
                VibrationHelper.vibrateView(view)
            }
        } else {
            // A full list rejects further keys with a vibration.
            if (currentKeys.size < keyLength) {
                currentKeys.add(key)
                enteredKeys.value = currentKeys
            } else {
                VibrationHelper.vibrateView(view)
            }
        }
    }

    /**
     * savedPasswordCount lives in the companion, so all instances share it and it outlives a
     * cleared view model, but not the process.
     */
    companion object {
        // Counts passwords saved for spaces other than "space_1"
        private var savedPasswordCount = 0

        fun getSavedPasswordCount(): Int = savedPasswordCount
    }
}
