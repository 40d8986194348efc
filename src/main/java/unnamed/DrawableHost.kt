package unnamed

import android.graphics.drawable.Drawable
import android.view.View

/**
 * T fixes the concrete view type, so view needs no cast.
 */
internal interface DrawableHost<T: View> : DrawableTarget {

    /** The view hosting the drawable. */
    val view: T

    /**
     * Sets the drawable of the [view].
     *
     * @param drawable The drawable to be set.
     */
    fun setDrawable(drawable: Drawable)
}
