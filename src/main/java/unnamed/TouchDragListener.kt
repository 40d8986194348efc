package unnamed

import android.view.View

/**
 * Single callback receiving a view and x, y floats on scroll.
 */
interface TouchDragListener {
    fun onScroll(view: View, x: Float, y: Float)
}
