/*
 * Gets a drawable resource through ContextCompat.getDrawable, which resolves it against the given
 * context's theme.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Drawables of the current theme.
 */
object ThemeDrawables {
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
