package unnamed

import android.graphics.drawable.Drawable

interface DrawableFactory {
    /**
     * Builds a Drawable from the layout info and the options the caller supplies.
     */
    fun createDrawable(context: GridLayoutInfo, providedOptions: ImageOptions): Drawable
}
