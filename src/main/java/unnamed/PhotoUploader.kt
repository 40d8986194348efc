package unnamed

import android.app.Activity
import java.io.File

/**
 * Uploads photos: progress per file, the outcome per file, then whether all went up and their
 * addresses.
 */
interface PhotoUploader {
    fun upload(
        imageList: Array<String>,
        progressCallback: (index: Int, progress: Float) -> Unit,
        resultCallback: (index: Int, success: Boolean) -> Unit,
        callback: (success: Boolean, urls: List<String>) -> Unit
    )
}

/**
 * Makes the uploader of a page over the object storage (CosUploader); [onTokenError] runs when no
 * upload credential could be had, so the page can leave its uploading state.
 */
class PhotoUploaderFactory(private val onTokenError: () -> Unit) {
    fun create(activity: Activity): PhotoUploader = object : PhotoUploader {
        private val cosUploader = CosUploader(activity.applicationContext) { onTokenError() }

        override fun upload(
            imageList: Array<String>,
            progressCallback: (Int, Float) -> Unit,
            resultCallback: (Int, Boolean) -> Unit,
            callback: (Boolean, List<String>) -> Unit
        ) {
            cosUploader.uploadFiles(imageList.map { File(it) }.toTypedArray(), progressCallback,
                { index, success, _ -> resultCallback(index, success) }, callback)
        }
    }
}
