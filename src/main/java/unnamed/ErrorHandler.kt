package unnamed

/**
 * Serves both as a list node and as a (Throwable) -> Unit callback.
 */
abstract class ErrorHandler : ListNode(), (Throwable) -> Unit {
    abstract fun handle(cause: Throwable)
}
