/*
 * Keeps per-type counters in one private SharedPreferences store, with keys built from the type
 * string plus a suffix, to decide when an action may be offered. initialize must run first.
 * increaseOpenDays counts distinct calendar days, and checkActionAvailable combines a disabled
 * flag, that day total and a per-type call count into a yes/no answer.
 */
package com.rallevex.gallery.ad

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDate

object UserActionCounter {
    /**
     * lateinit: calling any method before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(context: Context) {
        sharedPreferences = context.getSharedPreferences("user_action_info", Context.MODE_PRIVATE)
    }

    fun increaseOpenDays(type: String, currentDate: LocalDate = LocalDate.now()) {
        val editor = sharedPreferences.edit()
        val lastOpenDateKey = "${type}_last_open_date"

        val lastOpenDateStr = sharedPreferences.getString(lastOpenDateKey, null)
        // Any stored date that differs, earlier or later, counts as a new day; a second call on
        // the same date changes nothing.
        val isNewDay = lastOpenDateStr == null || lastOpenDateStr != currentDate.toString()

        if (isNewDay) {
            editor.putString(lastOpenDateKey, currentDate.toString())
            editor.putInt("${type}_total_days", sharedPreferences.getInt("${type}_total_days", 0) + 1)
        }
        editor.apply()
    }

    fun getTotalOpenDays(type: String): Int {
        return sharedPreferences.getInt("${type}_total_days", 0)
    }

    /**
     * Marks today as already counted, so an increaseOpenDays call later the same day leaves days
     * at 0; the _count and _disabled keys are untouched.
     */
    fun resetActionDays(type: String, currentDate: LocalDate = LocalDate.now()) {
        sharedPreferences.edit()
            .putString("${type}_last_open_date", currentDate.toString())
            .putInt("${type}_total_days", 0)
            .apply()
    }

    fun disableAction(type: String) {
        sharedPreferences.edit().putBoolean("${type}_disabled", true).apply()
    }

    fun isActionDisabled(type: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean("${type}_disabled", defaultValue)
    }

    fun checkActionAvailable(type: String, interval: Int, requiredDays: Int): Boolean {
        // Checked first, so a disabled type gains neither days nor count.
        if (sharedPreferences.getBoolean("${type}_disabled", false)) return false

        increaseOpenDays(type)

        val totalDays = getTotalOpenDays(type)
        println("Test Case total days $totalDays, $requiredDays")

        // Before enough open days are reached the action is unavailable;
        // after that it is only available on every interval-th call.
        if (totalDays < requiredDays) return false
        // Returning here also keeps count % interval from dividing by zero.
        if (interval == 0) return true

        val countKey = "${type}_count"
        // The count survives resets, since resetActionDays never clears it.
        val count = sharedPreferences.getInt(countKey, 0) + 1
        println("Test Case count $count, $interval")

        // Advances only once days reach requiredDays. With interval 3, calls 1 to 6 give
        // false, false, true, false, false, true.
        sharedPreferences.edit().putInt(countKey, count).apply()
        return (count % interval == 0)
    }

    fun testCheckActionAvailable() {
        disableAction("test_action1")
        var result = checkActionAvailable("test_action1", 1, 1)
        println("Test Case 1 (Disabled Action): Actual = $result, Expected = false")

        resetActionDays("test_action2")
        result = checkActionAvailable("test_action2", 0, 0)
        println("Test Case 2 (No Interval, Always Show): Actual = $result, Expected = true")

        resetActionDays("test_action3")
        increaseOpenDays("test_action3", LocalDate.of(2024, 9, 20))
        // When today differs from the explicit day, the two calls give 2 days, below the required
        // 3.
        result = checkActionAvailable("test_action3", 2, 3)
        println("Test Case 3 (Insufficient Open Days): Actual = $result, Expected = false")

        resetActionDays("test_action4")
        increaseOpenDays("test_action4", LocalDate.of(2024, 9, 20))
        increaseOpenDays("test_action4", LocalDate.of(2024, 9, 21))

        // These expectations hold only if test_action4 starts with count 0; a count stored by an
        // earlier run shifts which attempts return true.
        for (i in 1..5) {
            val expected = i % 2 == 0
            result = checkActionAvailable("test_action4", 2, 2)
            println("Test Case 4, Attempt $i (Interval 2, Current Count: $i): Actual = $result, Expected = $expected")
        }
    }
}
