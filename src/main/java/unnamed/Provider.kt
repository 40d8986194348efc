package unnamed

/** Provides an instance of [T]. */
interface Provider<T> {
    /**
     * Whether each call returns a fresh or a shared instance is left to implementers.
     */
    fun get(): T
}
