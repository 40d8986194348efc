package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * Entries are keyed by coil MemoryCache.Key, and the caller supplies each entry's size.
 */
interface MemoryCacheStore {
    /** Return the cached value for the key. */
    operator fun get(key: MemoryCache.Key): MemoryCache.Value?

    /** Cache the value. */
    operator fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    /** Trim the cache for the given level. */
    fun trimMemory(level: Int)
}
