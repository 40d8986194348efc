/*
 * Pairs source and destination rects; width and height come from destination.
 */
package unnamed

import android.graphics.Rect

data class ResizeMapping(val srcRect: Rect, val destRect: Rect) {
    val width: Int = destRect.width()
    val height: Int = destRect.height()
}
