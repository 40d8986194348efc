/*
 * A source of E values, received one at a time or cancelled with a cause.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CancellableFlow<E> {

  fun cancel(cause: CancellationException)

  suspend fun receive(): ChannelResult<out E>
}
