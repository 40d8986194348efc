/*
 * A sealed, closeable session that exposes a Config and a ByteSource.
 */
package unnamed

import java.io.Closeable

sealed class Session : Closeable {
    abstract val config: Config
    abstract class Config
    abstract val dataSource: ByteSource
}
