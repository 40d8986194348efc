package unnamed

import cn.jiguang.analytics.android.api.Event

/**
 * An analytics event carrying one log line.
 */
class LogEvent(eventExtra: String) : Event("log") {
    init {
        addKeyValue("content", eventExtra)
    }
}
