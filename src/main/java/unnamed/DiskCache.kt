/*
 * Declares a disk cache that is addressed by string keys. Entries are read through a Snapshot and
 * written through an Editor, whose work ends in commit or abort. An entry can be removed either by
 * its key or from its own snapshot.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface DiskCache {

    /**
     * Returns null when no snapshot is available for the key.
     */
    fun openSnapshot(key: String): Snapshot?

    fun openEditor(key: String): Editor?

    fun getLock(key: String): CacheLock?

    fun remove(key: String): Boolean

    /**
     * Read access to a cached entry.
     */
    interface Snapshot {

        /**
         * The result is nullable, so callers must handle a snapshot that has no file.
         */
        fun getFile(): File?

        @Throws(IOException::class)
        fun openInputStream(): InputStream

        fun remove(): Boolean
    }

    /**
     * Write access to a cached entry.
     */
    interface Editor {

        @Throws(IOException::class)
        fun openOutputStream(): OutputStream

        /**
         * Callers must handle IOException and each listed library exception type.
         */
        @Throws(
            IOException::class,
            com.github.panpf.sketch.util.a.d::class,
            com.github.panpf.sketch.util.a.b::class,
            com.github.panpf.sketch.util.a.f::class
        )
        fun commit()

        fun abort()
    }

    fun register(listener: com.github.panpf.sketch.util.b)
}
