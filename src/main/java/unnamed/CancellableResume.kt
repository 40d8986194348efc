package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

/**
 * A null cause is replaced by a CancellationException naming the continuation.
 */
internal class CancellableResume(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : ExceptionalCompletion(
    cause = cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled = handled
) {
    /**
     * Must remain a volatile Int named _resumed, because the updater looks it up by that name.
     */
    @Volatile
    private var _resumed = 0
    /**
     * The compare-and-set flips 0 to 1 once, so only the first caller gets true.
     */
    fun tryResume(): Boolean = RESUMED_UPDATER.compareAndSet(this, 0, 1)
    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<CancellableResume> = AtomicIntegerFieldUpdater.newUpdater(CancellableResume::class.java, "_resumed")
    }
}
