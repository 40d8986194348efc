/*
 * Pairs a drawable with a visibility flag in one immutable value.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableHolder(val drawable: Drawable, val isVisible: Boolean)
