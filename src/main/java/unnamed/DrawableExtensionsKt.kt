package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal fun Drawable.drawWithBounds(canvas: Canvas, l: Int, t: Int, r: Int, b: Int) {
    // Bounds must be set before draw, because a Drawable draws within its current bounds.
    setBounds(l, t, r, b)
    draw(canvas)
}
