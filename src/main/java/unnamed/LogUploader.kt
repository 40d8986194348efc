/*
 * Writes log events locally and uploads the stored log files. logEvent appends content to the
 * local log, tagged with the current user's phone, and also sends it as an analytics event.
 * uploadLogFiles uploads every stored log file and deletes each one whose upload succeeded. Both
 * methods catch Exception and only print it, so callers get no failure signal.
 */
package unnamed

import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.rentefen.ticketapp.App

object LogUploader {

    /**
     * The uploader is built on first upload, and its failure hook only writes an error log.
     */
    private val uploadManager: QcloudFileUploader by lazy {
         QcloudFileUploader(App.instance) {
            DebugLog.error("上传LOG 文件失败")
        }
    }

    fun logEvent(content: String) {
        try {
            LogFileManager.writeLog(
                App.instance,
                content, UserPreferences.user?.phone
            )
            JAnalyticsInterface.onEvent(App.instance, LogEvent(eventExtra = content))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadLogFiles() {
        try {
            val logFiles = LogFileManager.getLogFiles(App.instance)

            // A null file list means nothing is uploaded.
            if (logFiles != null) {
                DebugLog.debug("upload log file")
                DebugLog.printList(logFiles)
                // The per-file callback's index is used as a position in logFiles to choose which
                // file to delete. Progress is ignored, and the final callback only prints the
                // remote paths.
                uploadManager.uploadFiles(
                    logFiles.toTypedArray(),
                    { index: Int, percent: Float -> },
                    { index: Int, isSucceed: Boolean, errorMessage: String? ->
                        if (isSucceed) {
                            // 洗掉已上传的文件
                            LogFileManager.deleteFile(logFiles[index].absolutePath)
                            try {
                                DebugLog.info("文件上传成功" + logFiles[index].absolutePath)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            DebugLog.error("文件上传失败" + (errorMessage ?: ""))
                        }
                    },
                    { isAllSucceed: Boolean, remoteFilePaths: ArrayList<String> ->
                        DebugLog.printList(remoteFilePaths)
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
