package unnamed

/**
 * The companion factory needs InterruptibleLock to be a subtype of DefaultLock, since that is its
 * declared return type.
 */
interface Lock {

    /**
     * Acquires the lock.
     */
    fun lock(): Unit

    /**
     * Releases the lock.
     */
    fun unlock(): Unit

    companion object {

        /**
         * Returns an [InterruptibleLock] when both [runnable] and [onInterrupt] are given,
         * otherwise a [DefaultLock].
         */
        fun interruptibleTask(
            runnable: Runnable?,
            onInterrupt: ((InterruptedException) -> Unit)?,
        ): DefaultLock =
            if (runnable == null || onInterrupt == null)
                DefaultLock()
            else InterruptibleLock(runnable, onInterrupt)
    }
}
