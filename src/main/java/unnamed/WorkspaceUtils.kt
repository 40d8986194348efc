package unnamed

import android.app.Activity

/** Short waits of the pages. */
object SystemUtils {
    fun sleep(ms: Long) = Thread.sleep(ms)
}

/** A short message over a page. */
object MessageUtils {
    fun show(activity: Activity, message: String) = ToastHelper.show(message)
}

/** The video players of the pages. */
object VideoPlayback {
    fun releaseAll() = com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
}
