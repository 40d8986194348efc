/*
 * Bundles a drawable with its ImageInfo and DataFrom as an ft1.
 */
package unnamed

import android.graphics.drawable.Drawable

internal data class DisplayData(
    val drawable: Drawable,
    val imageInfo: ImageInfo,
    val dataFrom: DataFrom,
) : ft1
