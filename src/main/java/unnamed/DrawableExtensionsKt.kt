/*
 * Sets the drawable's bounds to the given box, then draws it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal fun Drawable.drawWithBounds(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    setBounds(left, top, right, bottom)
    draw(canvas)
}
