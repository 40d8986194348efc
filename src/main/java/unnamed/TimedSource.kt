/*
 * Wraps a timestamp and DataSource as TimedContent; the locator is parsed from key per call, or
 * null.
 */
package unnamed

class TimedSource(val key:String?,private val timestamp: Long,private val source: DataSource):TimedContent(){
    override fun getTimestamp(): Long = timestamp

    override fun getLocator(): Locator? = key?.let { Locator.parse(it) }

    override fun getSource(): DataSource = source
}
