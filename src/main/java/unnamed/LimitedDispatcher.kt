package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Dispatcher that limits the amount of parallel tasks being dispatched to the underlying
 * dispatcher. Each task is placed into a FIFO queue and a bounded amount of workers
 * is dispatched to the underlying dispatcher.
 * Every worker takes tasks from the queue in a loop until it is empty, and then it quits.
 */
internal class LimitedDispatcher(
	private val dispatcher: CoroutineDispatcher,
	private val parallelism: Int
) : CoroutineDispatcher(), Runnable, DelayedRunner {
	/**
	 * Current amount of dispatched or running workers.
	 */
	@Volatile
	private var runningWorkers: Int = 0
	private val queue = TaskQueue<Runnable>(false)
	/**
	 * Guards updates of [runningWorkers].
	 */
	private val lock = Any()
	private val delay: DelayedRunner

	init {
		// Delays go to the underlying dispatcher when it supports them, else to defaultDelay.
		delay = dispatcher as? DelayedRunner ?: defaultDelay
	}

	override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
		checkParallelism(parallelism)

		// A limit at or above this one could not narrow it, so this dispatcher is reused.
		return if (parallelism >= this.parallelism) this else super.limitedParallelism(parallelism)
	}

	override fun delay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
		delay.delay(timeMillis, continuation)

	/**
	 * Enqueues a given task and returns whether [LimitedDispatcher] is
	 * at its capacity and the task has to be postponed.
	 */
	fun enqueue(block: Runnable): Boolean {
		queue.addLast(block)
		// Read without the lock; the caller still goes through tryAcquireWorker before
		// dispatching.
		return runningWorkers >= parallelism
	}

	override fun dispatch(context: CoroutineContext, block: Runnable) {
		if (enqueue(block)) return // Capacity is full, the task was enqueued.
		if (!tryAcquireWorker()) return // No free worker slot.
		dispatcher.dispatch(this, this)
	}

	// Takes a worker slot if fewer than [parallelism] workers are running.
	// Returns whether a slot was taken.
	private fun tryAcquireWorker(): Boolean =
		synchronized(lock) {
			if (runningWorkers >= parallelism) return false
			++runningWorkers
			return true
		}

	// Worker's loop
	override fun run() {
		// Counts tasks run since this worker was dispatched or last re-claimed its slot.
		var fairnessCounter = 0

		while (true) {
			val task = queue.removeFirstOrNull()

			if (task == null) {
				synchronized(lock) {
					// Release the slot, then re-check under the lock so a task enqueued meanwhile
					// still gets a worker.
					--runningWorkers
					if (queue.size == 0) return
					++runningWorkers
				}
				fairnessCounter = 0
				continue
			}

			try {
				task.run()
			} catch (e: Throwable) {
				// A failing task is reported and the worker keeps draining the queue.
				handleCoroutineException(EmptyCoroutineContext, e)
			}
			// after 16 tasks, hand the thread back if the underlying dispatcher needs a dispatch
			fairnessCounter++
			if (fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
				// round-robin, redispatch ourselves
				dispatcher.dispatch(this, this)
				// The redispatched run keeps this worker's slot, so runningWorkers is unchanged.
				return
			}
		}
	}
}
