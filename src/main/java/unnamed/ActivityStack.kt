package unnamed

import android.app.Activity

/**
 * The live activities, oldest first.
 */
object ActivityStack {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun top(): Activity? = activities.lastOrNull()
}
