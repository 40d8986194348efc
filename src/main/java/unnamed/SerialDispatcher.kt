/*
 * Holds runnables in a FIFO queue and runs them in order, but only while resumed or after finish.
 * dispatch hops through the main immediate dispatcher when a hop is needed or the queue can run,
 * and otherwise queues directly. finish is one-way.
 */
package unnamed

import android.annotation.SuppressLint
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Queues [Runnable]s and runs them in order while the dispatcher is resumed or once it has
 * finished.
 */
internal class SerialDispatcher {

    private val pending: Queue<Runnable> = ArrayDeque<Runnable>()

    /**
     * Starts true, so nothing queued runs until resume or finish is called.
     */
    private var paused = true
    private var finished = false
    private var draining = false

    fun finish() {
        finished = true
        drainQueue()
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        // An already running dispatcher returns here, so the finished check only fails for a
        // paused one.
        if (!paused) {
            return
        }
        check(!finished) { "Cannot resume a finished dispatcher" }
        paused = false
        drainQueue()
    }

    fun canRun(): Boolean {
        return finished || !paused
    }

    @SuppressLint("WrongThread")
    fun dispatch(context: CoroutineContext, runnable: Runnable) {
        val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
        if (dispatcher.isDispatchNeeded(context) || canRun()) {
            dispatcher.dispatch(context, Runnable { enqueue(runnable) })
        } else {
            enqueue(runnable)
        }
    }

    private fun enqueue(runnable: Runnable) {
        check(pending.offer(runnable)) { "cannot enqueue any more runnables" }
        drainQueue()
    }

    private fun drainQueue() {
        // Guards re-entry: a runnable that enqueues or resumes during a drain only adds work,
        // which this outer loop then picks up.
        if (draining) {
            return
        }
        try {
            draining = true
            while (!pending.isEmpty() && canRun()) {
                val next: Runnable? = pending.poll()
                next?.run()
            }
        } finally {
            draining = false
        }
    }
}
