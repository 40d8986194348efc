/*
 * Exposes completedDeferred as a static Java method that wraps an existing value in
 * InitializedLazy.
 */
package unnamed

open class DeferredFactory {
    companion object {
        @JvmStatic
        fun <T> completedDeferred(value: T): Lazy<T> = InitializedLazy(value)
    }
}
