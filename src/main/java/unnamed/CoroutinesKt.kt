package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes the execution of the corresponding coroutine with the given [exception] and then rethrows it.
 */
internal fun Continuation<*>.resumeWithException(exception: Throwable) {
    // The failure is delivered first and then rethrown, so this function never returns normally.
    resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Resumes this already created coroutine through its interceptor.
 * A failure while doing so is reported to [fatalCompletion] and rethrown.
 */
internal fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // A failure while intercepting or resuming completes fatalCompletion with that failure and
        // propagates out of this call.
        fatalCompletion.resumeWithException(e)
    }
}

/**
 * Starts the given block as a coroutine with specified [receiver] and with the given [completion] continuation.
 * This function is **unchecked**. Repeated invocation of any resume function on the resulting continuation corrupts the
 * state machine of the coroutine and may result in arbitrary behaviour or exception.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>,
                                                         onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // The coroutine is created unintercepted and then intercepted, so its first step runs
        // through the context's interceptor.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // A throw during creation or first resume fails completion and then escapes to the caller.
        completion.resumeWithException(e)
    }
}
