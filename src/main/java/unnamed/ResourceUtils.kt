/*
 * Reads a colour resource through ContextCompat, which also works on older platform versions.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resource look-ups of the pages. */
object ResourceUtils {
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
