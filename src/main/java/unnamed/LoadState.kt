package unnamed

/**
 * Codes are loading 0, succeed 1, none 2 and failed -1. The message can change; the code cannot.
 */
sealed class LoadState(
    val code: Int, var message: String?
) {

    class LoadingState(code: Int = 0, msg: String = "loading") : LoadState(code, msg)

    class SucceedState(code: Int = 1, msg: String = "succeed") : LoadState(code, msg)

    /**
     * errorCode is kept apart from the state code.
     */
    class FailedState(
        code: Int = -1, message: String? = "failed", val errorCode: Int = -1
    ) : LoadState(code, message)

    class NoneState(code: Int = 2, msg: String = "none") : LoadState(code, msg)

    override fun toString(): String {
        return "${this.javaClass.simpleName} ->${code} $message"
    }

    /** Work that showed the loading dialog has ended; dismisses it like any state but loading. */
    class Finish(code: Int = 1, msg: String = "finish") : LoadState(code, msg)
}

/** The detail pages' names: Loading() shows the loading dialog, Done() ends it. */
object LoadingState {
    fun Loading(): LoadState = LoadState.LoadingState()
    fun Done(): LoadState = LoadState.Finish()
}
