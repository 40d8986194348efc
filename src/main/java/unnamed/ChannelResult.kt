/*
 * Packs a channel operation's outcome into one holder: the value itself on success, or a Closed
 * marker with an optional cause; isClosed, exceptionOrNull and getOrThrow all inspect that
 * holder's type.
 */
package unnamed

@JvmInline
value class ChannelResult<out T>
@PublishedApi internal constructor(
    @PublishedApi internal val holder: Any?
) {

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }

    val isClosed: Boolean inline get() =
        holder is Closed

    fun exceptionOrNull(): Throwable? =
        (holder as? Closed)?.cause

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun getOrThrow(): T {
        // A Closed with a cause rethrows that cause, while a plain Failed or a cause-less Closed
        // raises IllegalStateException through error.
        if (holder is Failed) {
            if (holder is Closed && holder.cause != null) throw holder.cause
            error("Trying to call 'getOrThrow' on a failed channel result: $holder")
        }
        // Any holder that is not Failed is taken as the value.
        return holder as T
    }

    companion object {
        @PublishedApi
        internal fun <E> success(value: E): ChannelResult<E> =
            ChannelResult(value)

        @PublishedApi
        internal fun <E> closed(cause: Throwable?): ChannelResult<E> =
            ChannelResult(Closed(cause))
    }

    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }
}
