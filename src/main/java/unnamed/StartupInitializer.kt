package unnamed

interface StartupInitializer {

    fun createDispatcher(initializers: List<StartupInitializer>): MainDispatcher

    val loadPriority: Int

    /**
     * Nullable, so an implementation may offer no hint for its errors.
     */
    fun hintOnError(): String?
}
