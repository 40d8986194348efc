package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * First step of every page: records which page opens.
 */
object PageInitializer {
    fun init(activity: Activity) {
        DebugLog.debug("page ${activity.javaClass.simpleName}")
    }

    fun init(fragment: Fragment) {
        DebugLog.debug("page ${fragment.javaClass.simpleName}")
    }
}
