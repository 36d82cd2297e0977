/*
 * Turns a face-down gesture into a quick switch away from the app. Each gravity reading's z value
 * is compared with the previous one. When both are below -8 and the app is in the foreground, the
 * target set in settingsContext is launched and this app's task is hidden from recents. onCreate
 * gets the SensorManager before registering the listener, and onDestroy unregisters it.
 * settingsContext must be assigned before the first face-down reading arrives.
 */
package com.rallevex.gallery.ui.pwd.security

import android.app.ActivityManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import app.cloudsync2.AppConfig
import com.rallevex.gallery.App
import debuglog.AppLog as DebugLog

/**
 * Watches the gravity sensor and, when the device is turned face down while the app is in the
 * foreground, opens the target named by settingsContext.facedownActionAppPkg and hides this app's task from
 * recents.
 */
class FacedownActionService : FacedownActionServiceBase() {
    private val tag = FacedownActionService::class.java.simpleName

    /**
     * Only checked against null, as a marker that at least one reading has arrived, so the very
     * first reading can never trigger an action.
     */
    var lastEvent: SensorEvent? = null
    /**
     * Holds the previous reading's z value; it is meaningful only once lastEvent is non-null.
     */
    private var lastZaxisValue: Float = 0f
    lateinit var settingsContext: AppConfig
    private lateinit var sensorManager: SensorManager
    private val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Example: readings of -9.5 and then -9.6 trigger the action, while -9.5 and then -7.0
            // do not. The action fires again on each further face-down reading for as long as the
            // app still counts as foreground.
            if (lastEvent != null) {
                if ((application as App).isInForeground) {
                    val lastZaxis = lastZaxisValue
                    // gravity z below -8 on two readings in a row: the device lies face down
                    if (lastZaxis < -8 && event.values[2] < -8) {
                        kotlin.runCatching {
                            // "messagePage" opens the default messaging app, "settingsPage" opens
                            // system settings, and an empty value does nothing. Any other value is
                            // treated as a package name.
                            when (settingsContext.facedownActionAppPkg) {
                                "messagePage" -> {
                                    val intent = Intent(Intent.ACTION_MAIN)
                                    // A Service has no activity task of its own, so starting an
                                    // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.addCategory(Intent.CATEGORY_APP_MESSAGING)
                                    startActivity(intent)
                                    DebugLog.log.errorLazy {
                                        tag + "----- App jump: [${settingsContext.facedownActionAppPkg}]!"
                                    }
                                    clearFromRecents()
                                }
                                "" -> {
                                    // do nothing
                                }
                                "settingsPage" -> {
                                    val intent = Intent(Settings.ACTION_SETTINGS)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    startActivity(intent)
                                    DebugLog.log.errorLazy {
                                        tag + "----- App jump: [${settingsContext.facedownActionAppPkg}]!"
                                    }
                                    clearFromRecents()
                                }
                                else -> {
                                    // This is null when the package is not installed or has no
                                    // launcher activity, and in that case the home screen is shown
                                    // instead.
                                    val launchIntent: Intent? =
                                        packageManager.getLaunchIntentForPackage(settingsContext.facedownActionAppPkg)
                                    if (launchIntent != null) {
                                        startActivity(launchIntent)
                                        DebugLog.log.errorLazy {
                                            tag + "----- App jump: [${settingsContext.facedownActionAppPkg}]!"
                                        }
                                    } else {
                                        DebugLog.log.errorLazy {
                                            tag + "----- App uninstall: [${settingsContext.facedownActionAppPkg}]!"
                                        }
                                        launchHome()
                                    }
                                    clearFromRecents()
                                }
                            }
                        }.onFailure {
                            // Any exception thrown inside the block, such as no activity matching
                            // the messaging intent, falls back to the home screen and skips
                            // clearFromRecents.
                            DebugLog.log.errorLazy { tag + "----- App uninstall: [${settingsContext.facedownActionAppPkg}]!" }
                            launchHome()
                        }
                    }
                }
            }
            // Updated on every reading, including those taken in the background, so the comparison
            // always uses the reading just before.
            lastEvent = event
            lastZaxisValue = event.values[2]
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    private fun launchHome() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    private fun registerGravity() {
        val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        // registerListener returns false if the device has no gravity sensor, because
        // getDefaultSensor then returns null and no readings ever arrive.
        val boolean = sensorManager.registerListener(
                listener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL
        )
        DebugLog.log.errorLazy { tag + "----- sensor gravity start: $boolean" }
    }

    private fun unregisterGravity() {
        sensorManager.unregisterListener(listener)
    }

    /**
     * Marks only the first entry of appTasks as excluded from recents, and does nothing if the
     * ActivityManager is missing or the list is empty.
     */
    fun clearFromRecents() {
        (getSystemService(ACTIVITY_SERVICE) as? ActivityManager)
                ?.run {
                    appTasks?.takeIf { it.isNotEmpty() }
                            ?.get(0)?.run { setExcludeFromRecents(true) }
                }
    }

    override fun onCreate() {
        super.onCreate()
        DebugLog.log.errorLazy { tag + "----- onCreate" }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        registerGravity()
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log.errorLazy { tag + "----- onDestroy" }
        unregisterGravity()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        DebugLog.log.errorLazy { tag + "----- onStartCommand" }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and re-registers the listener.
        return START_STICKY
    }
}
