/*
 * Lists three coroutine states, each identified only by its name.
 */
package unnamed

internal enum class CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED,
}
