package unnamed

import android.content.Context
import java.io.Closeable

/** Creates a [Session] for [serializer] that keeps its data in the directory derived from [context]. */
fun persistedStore(
    serializer: Serializer,
    context: Context
): Session = DiskCache(
    serializer,
    ContextUtils.cacheDir(context),
    null
)

/**
 * Creates a [Session] for [serializer] that keeps its data in the directory derived from [context].
 * [listener] is handed on to the created [Session].
 */
fun persistedStore(
    serializer: Serializer,
    context: Context,
    listener: Session.Config
): Session = DiskCache(
    serializer,
    ContextUtils.cacheDir(context),
    listener
)

/**
 * Passes null as the last argument, as the listener-free persistedStore does.
 */
fun fileCache(
    directory: FilePath,
    cachePolicy: CachePolicy = CachePolicy.DEFAULT,
    version: String? = null,
    closeable: Closeable? = null
): Session = FileCache(
    directory,
    cachePolicy,
    version,
    closeable,
    null
)
