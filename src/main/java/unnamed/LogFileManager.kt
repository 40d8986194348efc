/*
 * Appends log lines to one file per day in a logs folder under the app's files directory, and
 * lists and deletes those files. Each line holds the time, the phone or nothing, and the content.
 */
package unnamed

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The app's log files: one a day under the files dir's logs folder.
 */
object LogFileManager {
    private fun dir(context: Context) = File(context.filesDir, "logs")

    fun writeLog(context: Context, content: String, phone: String?) {
        val now = Date()
        // The folder is created if missing. The file is named after the current date in
        // year-month-day form.
        val file = File(dir(context).apply { mkdirs() }, SimpleDateFormat("yyyy-MM-dd").format(now) + ".log")
        file.appendText("${SimpleDateFormat("HH:mm:ss").format(now)} ${phone ?: ""} $content\n")
    }

    /**
     * Null when the folder is missing or has no files. Sorting by name orders the files by date,
     * given the year-month-day names.
     */
    fun getLogFiles(context: Context): List<File>? =
        dir(context).listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.takeIf { it.isNotEmpty() }

    fun deleteFile(path: String) {
        File(path).delete()
    }
}
