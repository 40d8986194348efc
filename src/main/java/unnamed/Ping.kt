package unnamed

import java.net.InetAddress

/** One reply of a ping run: whether the host answered and in how many milliseconds. */
class PingResponse(val address: InetAddress?, val isReachable: Boolean, val time: Float)

/** The end of a ping run. */
class PingSummary(
    val address: InetAddress?,
    val noPings: Long,
    val packetsLost: Long,
    val minTimeTakenMillis: Float,
    val maxTimeTakenMillis: Float,
    val averageTimeTakenMillis: Float
) {
    val reachable: Boolean get() = noPings > packetsLost
}

/**
 * Pings a host a number of times (InetAddress.isReachable) on a background thread, reporting each
 * reply and then a summary.
 */
class Ping private constructor(private val host: String) {
    interface Callback {
        fun onResult(pingResponse: PingResponse?)
        fun onError(e: Exception?)
        fun onFinished(pingSummary: PingSummary?)
    }

    private var timeoutMillis = 1000
    private var count = 1
    private var intervalMillis = 1000L

    fun timeoutMillis(millis: Int) = apply { timeoutMillis = millis }
    fun pingCount(count: Int) = apply { this.count = count }
    fun intervalMillis(millis: Int) = apply { intervalMillis = millis.toLong() }

    fun start(callback: Callback) = Thread {
        val address = try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            callback.onError(e)
            return@Thread
        }
        val times = ArrayList<Float>()
        var lost = 0L
        for (i in 0 until count) {
            val start = System.nanoTime()
            val reachable = try { address.isReachable(timeoutMillis) } catch (e: Exception) { false }
            val time = (System.nanoTime() - start) / 1_000_000f
            if (reachable) times.add(time) else lost++
            callback.onResult(PingResponse(address, reachable, time))
            if (i < count - 1) Thread.sleep(intervalMillis)
        }
        callback.onFinished(PingSummary(address, count.toLong(), lost, times.minOrNull() ?: 0f, times.maxOrNull() ?: 0f,
            if (times.isEmpty()) 0f else times.average().toFloat()))
    }.start()

    companion object {
        fun create(host: String) = Ping(host)
    }
}
