/*
 * add and remove both notify ActivityTracker, so its listener hears the new top after every
 * change.
 */
package unnamed

import android.app.Activity

/**
 * The live activities, oldest first.
 */
object ActivityStack {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
        ActivityTracker.onTopChanged()
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
        ActivityTracker.onTopChanged()
    }

    /**
     * Activities that are finishing don't count.
     */
    fun contains(simpleName: String): Boolean = activities.any { it.javaClass.simpleName == simpleName && !it.isFinishing }

    /**
     * Null when no activity is held.
     */
    fun top(): Activity? = activities.lastOrNull()
}
