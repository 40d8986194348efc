/*
 * Persists Serializable objects as files in a "pageCache" folder under the app's external cache
 * directory, one file per key scoped to the current user. saveData overwrites, recoverData reads
 * the object back, and clearCache deletes it. All three return silently when no external cache
 * directory exists, and errors are logged rather than thrown.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ExternalObjectCache{
    fun clearCache(context: Context, key: String) {
        val cacheBaseDir = context.externalCacheDir ?: return

        val file = File(ensureCacheDir(cacheBaseDir), buildCacheKey(key))
        val isDeleted = file.delete()

        Logger.info("delete = $isDeleted-> ${file.absolutePath}")
    }

    /**
     * Creates the folder on first use so that later file writes have a parent directory.
     */
    fun ensureCacheDir(cacheBaseDir: File): File {
        return File(cacheBaseDir, "pageCache").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * For example, userId 42 with key "home" gives "42-home"; with no user, " default -home",
     * spaces included.
     */
    fun buildCacheKey(key: String): String {
        val userId = UserPreferences.user?.userId ?: " default "
        return "$userId-${key}"
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> recoverData(context: Context, key: String): T? {
        return try {
            val cacheBaseDir = context.externalCacheDir ?: return null

            val file = File(ensureCacheDir(cacheBaseDir), buildCacheKey(key))

            Logger.info("recovery -> ${file.absolutePath}")

            if (!file.exists()) return null

            // The cast is unchecked under erasure, so a stored object of the wrong type fails at
            // the caller's use site rather than here.
            FileInputStream(file).use { ObjectInputStream(it).readObject() as T }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("recovery data failed")
            null
        }
    }

    fun <T : Serializable> saveData(context: Context, key: String, data: T) {
        try {
            val cacheBaseDir = context.externalCacheDir ?: return

            val file = File(ensureCacheDir(cacheBaseDir), buildCacheKey(key))

            // The append flag is false, so each save replaces the previous file for that key.
            val oos = ObjectOutputStream(
                FileOutputStream(file, false)
            )
            oos.use { it.writeObject(data) }

            Logger.info("save -> ${file.absolutePath}")
            Logger.logObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("cache data failed")
        }

    }
}
