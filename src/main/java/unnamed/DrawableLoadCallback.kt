/*
 * Receives nullable placeholder or error drawables when a load starts, fails or clears.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableLoadCallback {
    fun onLoadStarted(placeHolderDrawable: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onLoadCleared(placeHolderDrawable: Drawable?)
}
