package unnamed

import android.app.Activity
import java.io.File

typealias PhotoUploadHelper = PhotoUploadBuilder
typealias PhotoUploaderFactory = PhotoUploadBuilder
typealias UploadHelperBuilder = PhotoUploadBuilder
typealias UploaderFactory = PhotoUploadBuilder

/**
 * Uploads photos to the object storage; reports each photo's progress and result, then all URLs.
 */
class PhotoUploader(private val cosUploader: CosUploader) {
    fun upload(
        imageList: Array<String>,
        progressCallback: (Int, Float) -> Unit,
        resultCallback: (Int, Boolean) -> Unit,
        callback: (Boolean, List<String>) -> Unit,
    ) {
        cosUploader.uploadFiles(imageList.map { File(it) }.toTypedArray(), progressCallback,
            { index, success, _ -> resultCallback(index, success) }, callback)
    }
}

/**
 * Builds a PhotoUploader; onTokenError runs when no upload credential could be had.
 */
class PhotoUploadBuilder(private val onTokenError: () -> Unit) {
    fun create(activity: Activity): PhotoUploader =
        PhotoUploader(CosUploader(activity.applicationContext) { onTokenError() })
}
