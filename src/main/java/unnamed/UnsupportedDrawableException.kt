/*
 * An unchecked exception for an unsupported drawable; the drawable itself is not kept.
 */
package unnamed

import android.graphics.drawable.Drawable

class UnsupportedDrawableException(drawable: Drawable) :
    RuntimeException()
