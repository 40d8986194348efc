package unnamed

import android.app.Activity
import android.net.Uri
import java.io.File

typealias PhotoUploadHelper = PhotoUploaderFactory
typealias UploadHelperBuilder = PhotoUploaderFactory
typealias PhotoUploadBuilder = PhotoUploaderFactory
typealias UploaderFactory = PhotoUploaderFactory

/**
 * Uploads photos: progress per file, the outcome per file, then whether all went up and their
 * addresses.
 */
interface PhotoUploader {
    fun upload(
        paths: Array<String>,
        onProgress: (index: Int, progress: Float) -> Unit,
        onFileDone: (index: Int, success: Boolean) -> Unit,
        onAllDone: (success: Boolean, urls: List<String>) -> Unit
    )
}

/**
 * Makes the uploader of a page; [onStart] shows the page's uploading state. The photos are
 * addressed by their file URI (the object-storage uploader, CosUploader, is not in the build yet).
 */
class PhotoUploaderFactory(private val onStart: () -> Unit) {
    fun create(activity: Activity): PhotoUploader = object : PhotoUploader {
        override fun upload(
            paths: Array<String>,
            onProgress: (Int, Float) -> Unit,
            onFileDone: (Int, Boolean) -> Unit,
            onAllDone: (Boolean, List<String>) -> Unit
        ) {
            onStart()
            val urls = ArrayList<String>()
            paths.forEachIndexed { index, path ->
                val file = File(path)
                val ok = file.exists()
                if (ok) urls.add(Uri.fromFile(file).toString())
                onProgress(index, if (ok) 1f else 0f)
                onFileDone(index, ok)
            }
            onAllDone(urls.size == paths.size, urls)
        }
    }
}
