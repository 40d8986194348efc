package unnamed

object CoroutineExceptionReporter {

    /**
     * Handlers loaded once when this object is initialized.
     */
    @JvmField
    val handlers: List<ExceptionHandlerService> = ExceptionHandlerLoader.load().asSequence().toList()

    @JvmStatic
    fun handleCoroutineException(context: ExecutionContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, HandlerFailures.wrap(exception, t))
            }
        }
        // use fallback mechanism
        val currentThread = Thread.currentThread()
        // Failing to attach the context must not stop the report below.
        runCatching {
            exception.addSuppressed(ContextInfoException(context))
        }
        // The exception always reaches the current thread's handler, even after the handlers above
        // ran.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

}
