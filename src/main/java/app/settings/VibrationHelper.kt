/*
 * Vibrates the device for a given number of milliseconds through the system vibrator. On Android
 * 12 (API 31) and newer it comes from VibratorManager's default vibrator, and on older releases
 * from the legacy vibrator service.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.View

object VibrationHelper {
    /**
     * Defaults to 100 ms and uses the view's context to reach the system service.
     */
    fun vibrateView(view: View, duration: Long = 100 ) {
        Log.d( "test", "vibrate" )
        view.context.apply {
            vibrate( this, duration )
        }
    }


    fun vibrate(context: Context,duration: Long) {
        getVibrator(context).vibrate( duration )
    }


    private fun getVibrator(context: Context): Vibrator {
        return if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ){
            val vm: VibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

            vm.defaultVibrator
        } else {
            run {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
    }


}
