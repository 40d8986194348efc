/*
 * Receives byte progress for an image request: bytes read so far out of contentLength.
 */
package unnamed

interface ProgressCallback<REQUEST : ImageRequest3> {
    fun onProgress(
        request: REQUEST,
        bytesRead: Long,
        contentLength: Long
    )
}
