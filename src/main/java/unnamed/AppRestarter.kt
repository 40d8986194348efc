/*
 * Relaunches through the package's launch intent; CLEAR_TASK drops the old task's activities, and
 * the current process can be ended after the start request.
 */
package unnamed

import android.content.Intent
import android.os.Process
import com.rentefen.ticketapp.App

/**
 * Starts the app afresh from its launcher screen.
 */
object AppRestarter {
    fun restart(killProcess: Boolean) {
        val app = App.instance
        // Without a launch intent nothing happens, not even the kill.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        if (killProcess) Process.killProcess(Process.myPid())
    }
}
