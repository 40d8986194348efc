package unnamed

import kotlin.coroutines.CoroutineContext

class PostingDispatcher : TaskDispatcher() {
    /**
     * The coroutine context is ignored. Every runnable goes to TaskScheduler under
     * blockingTaskContext.
     */
    override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        TaskScheduler.dispatchWithContext(runnable, blockingTaskContext, false)
    }

    companion object {
        @JvmField
        val instance = PostingDispatcher()
    }
}
