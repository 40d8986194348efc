package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A base continuation for suspending state machines.
 */
abstract class BaseContinuation(
    public val completion: Continuation<Any?>?
) : Continuation<Any?>, CoroutineStackFrame, Serializable {
    /**
     * Defaults to throwing; subclasses that support creation must override it.
     */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /**
     * Null when the completion is not a stack frame, which ends the frame walk.
     */
    public override val callerFrame: CoroutineStackFrame? get() = completion as? CoroutineStackFrame
    public override fun getStackTraceElement(): StackTraceElement? = StackTraceUtils.stackTraceElementOf(this)

    abstract fun invokeSuspend(result: Result<Any?>): Any?

    public final override fun resumeWith(result: Result<Any?>) {
        // This loop unrolls recursion in current.resumeWith(param) to make saner and shorter stack traces on resume
        var current = this
        var param = result
        while (true) {
            // Invoke "resume" debug probe on every resumption
            CoroutineProbes.probeResumed(current)
            with(current) {
                val completion = completion!! // fail fast when trying to resume continuation without completion
                val outcome: Result<Any?> =
                    try {
                        val outcome = invokeSuspend(param)
                        // Suspended, so the frame resumes later through another resumeWith and
                        // nothing passes upward yet.
                        if (outcome === COROUTINE_SUSPENDED) return
                        Result.success(outcome)
                    } catch (exception: Throwable) {
                        // Exceptions become a failed Result and travel up the chain like ordinary
                        // values.
                        Result.failure(exception)
                    }
                releaseIntercepted() // this state machine instance is terminating
                if (completion is BaseContinuation) {
                    // unrolling recursion via loop
                    current = completion
                    // On the next pass, the parent's invokeSuspend receives this frame's outcome.
                    param = outcome
                } else {
                    // top-level completion reached -- invoke and return
                    completion.resumeWith(outcome)
                    return
                }
            }
        }
    }

    open fun releaseIntercepted() {
        // does nothing here
    }

    /**
     * Falls back to the class name when no stack trace element is available.
     */
    override fun toString(): String =
        "Continuation at ${getStackTraceElement() ?: this::class.java.name}"
}
