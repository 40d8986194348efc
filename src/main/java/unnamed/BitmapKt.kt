/*
 * Builds an ImageInfo from a bitmap's width, height, byte size from BitmapUtils.sizeOf and config.
 */
package unnamed

import android.graphics.Bitmap

fun Bitmap.toImageInfo(): ImageInfo {
    return ImageInfo(width, height, BitmapUtils.sizeOf(this), config)
}
