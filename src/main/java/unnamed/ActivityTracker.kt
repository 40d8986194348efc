package unnamed

/**
 * Which screen is on top, from the activities that ActivityStack holds.
 */
object ActivityTracker {
    private var listener: ((String?) -> Unit)? = null

    fun setOnTopActivityChangedListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    fun topActivityName(): String? = ActivityStack.top()?.javaClass?.simpleName

    fun isActivityAlive(simpleName: String): Boolean = ActivityStack.contains(simpleName)

    fun onTopChanged() {
        listener?.invoke(topActivityName())
    }
}
