package unnamed

import android.graphics.drawable.Drawable

interface DrawableFactory {
    /**
     * Builds a Drawable from the layout info and the divider the caller supplies.
     */
    fun createDrawable(grid: GridLayoutInfo, divider: DividerInfo): Drawable
}
