package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Creates a [Channel] with the specified buffer capacity (or without a buffer by default).
 *
 * @param capacity either a positive channel capacity or one of the constants defined in [Channel.Factory].
 * @param onOverflow the action on buffer overflow; it must stay [BufferOverflow.SUSPEND] when
 *   `capacity == Channel.CONFLATED` and is ignored for [Channel.UNLIMITED]. Is equal to [BufferOverflow.SUSPEND] by default.
 * @param onUndeliveredElement this __optional__ function is handed to the created channel.
 *
 * @throws IllegalArgumentException when [capacity] == [Channel.CONFLATED] and [onOverflow] != [BufferOverflow.SUSPEND]
 */
public fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> {
    // Create a channel
    return when (capacity) {
        Channel.RENDEZVOUS -> {
            // A rendezvous channel has no buffer to drop from, so other overflow policies fall
            // back to a one-slot buffer.
            if (onOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel(onUndeliveredElement)
            else
                BufferedChannel(1, onOverflow, onUndeliveredElement) // support buffer overflow with buffered channel
        }
        Channel.CONFLATED -> {
            // Fails fast because a conflated channel already drops older items itself.
            require(onOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        Channel.UNLIMITED -> UnlimitedChannel(onUndeliveredElement) // ignores onOverflow
        // A non-suspending overflow policy shrinks the buffer to one slot instead of the default
        // capacity.
        Channel.BUFFERED -> BufferedChannel(
            if (onOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onOverflow,
            onUndeliveredElement
        )
        else -> {
            // One slot that drops the oldest item keeps only the latest value, which is what a
            // conflated channel does.
            if (capacity == 1 && onOverflow == BufferOverflow.DROP_OLDEST)
                ConflatedChannel(onUndeliveredElement) // support buffer overflow with conflated channel
            else
                BufferedChannel(capacity, onOverflow, onUndeliveredElement)
        }
    }
}
