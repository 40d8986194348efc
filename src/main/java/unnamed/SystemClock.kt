package unnamed

class SystemClock : NanoClock() {
    override fun nanoTime(): Long {
        // Only the difference between two readings is meaningful. The value is not wall-clock
        // time.
        return System.nanoTime()
    }

    companion object {
        @JvmField
        val instance = SystemClock()
    }
}
