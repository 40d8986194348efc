/*
 * Holds a decoded bitmap together with the request that produced it.
 */
package unnamed

import android.graphics.Bitmap

class DecodedBitmap(
    val request: ImageRequest3,
    val bitmap: Bitmap,
    imageInfo: ImageInfo,
    dataFrom: DataFrom,
) : ImageResult, ImageResult.Decoded
