package unnamed

import android.util.Log
import com.rentefen.ticketapp.BuildConfig

/**
 * Writes log lines to logcat; debug builds log every level, other builds warnings and errors only.
 */
class AppLogAdapter {
    fun isLoggable(priority: Int): Boolean = BuildConfig.DEBUG || priority >= Log.WARN

    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
