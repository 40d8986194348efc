package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** Saves [bitmap] as a PNG in the app's picture folder; the file, or null when it could not be written. */
fun saveBitmap(context: Context, bitmap: Bitmap): File? = try {
    val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "screenshots").apply { mkdirs() }
    File(dir, "screenshot_${System.currentTimeMillis()}.png").also { file ->
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
} catch (e: Exception) {
    DebugLog.log(e)
    null
}
