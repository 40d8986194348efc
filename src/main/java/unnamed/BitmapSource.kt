/*
 * Wraps an already decoded Bitmap in a BitmapDrawable built with the request context's resources,
 * reported as unsampled and coming from memory; the nested Factory makes one fetcher per Bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader

internal class BitmapSource(
    private val bitmap: Bitmap,
    private val requestOptions: ImageOptions
) : ImageFetcher {

    override suspend fun fetch() = DrawableResult(
        drawable = BitmapDrawable(requestOptions.context.resources, bitmap),
        isSampled = false,
        source = DataSource.MEMORY
    )

    class Factory : ImageFetcher.Factory<Bitmap> {
        override fun create(data: Bitmap, requestOptions: ImageOptions, imageLoader: ImageLoader) =
            BitmapSource(data, requestOptions)
    }
}
