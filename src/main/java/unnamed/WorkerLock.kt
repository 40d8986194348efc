package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * One process-wide lock, so only one background worker runs at a time.
 */
object WorkerLock {
    val mutex = Mutex()
}

object LockProvider {
    fun obtain(): Mutex = WorkerLock.mutex
}
