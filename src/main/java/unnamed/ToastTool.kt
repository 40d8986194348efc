package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

typealias ToastHelper = com.rentefen.baselib.widget.ToastHelper

/**
 * Shows a custom toast view at the gravity set last; gravity 0 keeps the system's place.
 */
object ToastTool {
    private var gravity = 0
    private var xOffset = 0
    private var yOffset = 0

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    fun showCustomLong(view: View) = show(view, Toast.LENGTH_LONG)

    fun showCustomShort(view: View) = show(view, Toast.LENGTH_SHORT)

    private fun show(view: View, duration: Int) {
        // A toast asked for on another thread (an upload's failure) is shown on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(view, duration) }
            return
        }
        Toast(view.context.applicationContext).apply {
            this.view = view
            this.duration = duration
            if (gravity != 0) setGravity(gravity, xOffset, yOffset)
        }.show()
    }
}
