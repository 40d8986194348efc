package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The returned handler ignores its Throwable argument and only reports the undelivered element.
 */
fun <E> handlerFor(onUndeliveredElement: (E) -> Unit, element: E, context: CoroutineContext): (Throwable) -> Unit =
    { callUndeliveredElement(onUndeliveredElement, element, context) }

/**
 * Calls [onUndeliveredElement] and hands any exception it throws to the coroutine
 * exception handling of [context].
 */
fun <E> callUndeliveredElement(onUndeliveredElement: (E) -> Unit, element: E, context: CoroutineContext) {
    // A null result means the block ran without throwing, so nothing is reported.
    val undeliveredException = callUndeliveredElementCatchingException(onUndeliveredElement, element) ?: return
    handleCoroutineException(context, undeliveredException)
}

/**
 * Calls the specified [onUndeliveredElement] block. On failure returns a new [UndeliveredException],
 * or the given [undeliveredException] with the failure added to it as suppressed.
 */
fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredException: UndeliveredException? = null
): UndeliveredException? {
    try {
        onUndeliveredElement.invoke(element)
    } catch (ex: Throwable) {
        // If the failure is already the given exception's cause, it is wrapped anew rather than
        // suppressed into its own wrapper.
        if (undeliveredException == null || undeliveredException.cause === ex) {
            return UndeliveredException("Exception in undelivered element handler for $element", ex)
        }
        undeliveredException.addSuppressedThrowable(ex)
    }
    return undeliveredException
}
