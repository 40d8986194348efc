/*
 * Adds three callbacks to TargetLifecycle, each handed a Drawable at start, on success or on
 * error.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableTarget : TargetLifecycle {
    fun onStart(drawable: Drawable)

    fun onSuccess(drawable: Drawable)

    fun onError(drawable: Drawable)
}
