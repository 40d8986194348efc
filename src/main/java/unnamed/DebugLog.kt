/*
 * Fans every log call out to the adapters registered so far, and each adapter decides by priority
 * whether to take the line. The many short methods each map onto one of four priorities, with
 * either the fixed tag or a given one. Until addAdapter has been called, nothing is logged.
 */
package unnamed

import android.util.Log

typealias Logger = DebugLog
typealias LogUtil = DebugLog

/**
 * The app's log: every line goes to the adapters added with addAdapter.
 */
object DebugLog {
    private const val TAG = "TicketApp"
    private val adapters = ArrayList<AppLogAdapter>()

    fun addAdapter(adapter: AppLogAdapter) {
        adapters.add(adapter)
    }

    private fun write(priority: Int, tag: String, message: Any?) {
        // toString turns a null message into the text "null"; only adapters whose isLoggable
        // accepts the priority receive the line.
        adapters.filter { it.isLoggable(priority) }.forEach { it.log(priority, tag, message.toString()) }
    }

    fun log(message: Any?) = write(Log.DEBUG, TAG, message)
    fun debug(message: Any?) = write(Log.DEBUG, TAG, message)
    fun d(message: String) = write(Log.DEBUG, TAG, message)
    fun verbose(message: Any?) = write(Log.VERBOSE, TAG, message)
    fun info(message: Any?) = write(Log.INFO, TAG, message)
    fun i(tag: String, message: String) = write(Log.INFO, tag, message)
    fun warn(message: Any?) = write(Log.WARN, TAG, message)
    fun error(message: Any?) = write(Log.ERROR, TAG, message)
    fun error(tag: String, message: String) = write(Log.ERROR, tag, message)
    fun e(message: String) = write(Log.ERROR, TAG, message)
    /**
     * Sends the whole stack trace as a single error-priority message.
     */
    fun logStackTrace(throwable: Throwable) = write(Log.ERROR, TAG, Log.getStackTraceString(throwable))
    fun dump(value: Any?) = write(Log.DEBUG, TAG, value)
    fun logObject(value: Any?) = write(Log.DEBUG, TAG, value)
    fun printObject(value: Any?) = write(Log.DEBUG, TAG, value)
    fun logRecord(value: Any?) = write(Log.DEBUG, TAG, value)
    /**
     * Writes one line per element, so an empty list logs nothing.
     */
    fun printList(list: List<*>) = list.forEach { write(Log.DEBUG, TAG, it) }
}
