/*
 * Each record passes its logger name, the level from androidLevel, its message and its throwable;
 * flush and close do nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

/** Forwards java.util.logging records to [AndroidLog]. */
object LogHandler : Handler() {
	override fun publish(record: LogRecord) {
		AndroidLog
			.log(
				record.loggerName,
				record.androidLevel,
				record.message,
				record.thrown,
			)
	}

	override fun flush() {}

	override fun close() {}
}
