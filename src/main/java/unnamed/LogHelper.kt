package unnamed

/**
 * Hands LogUtils its printer, which writes to the app's log.
 */
class LogHelper {
    fun interface Printer {
        fun print(message: String)
    }

    companion object {
        private val printer = Printer { DebugLog.log(it) }

        fun printer(): Printer? = printer
    }
}
