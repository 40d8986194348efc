/*
 * A Coil fetcher that reads images from the app's assets. The factory returns null for URIs that
 * fail isAssetUri, which leaves them to other fetchers. fetch builds the asset path from the URI
 * and reports the result as loaded from disk.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.ImageLoader
import okio.buffer
import okio.source

class ImageFileFetcher(private val uri: Uri, private val options: ImageOptions) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Drops the first path segment. For example, segments [root, img, a.png] open the asset
        // "img/a.png".
        val assetName = uri.pathSegments.drop(1).joinToString("/")
        val source = options.context.assets.open(assetName).source().buffer()
        val imageSource = StoreFactoryKt.createStoreWithListener(
            source,
            options.context,
            AssetMetadata(uri.lastPathSegment!!)
        )
        // The MIME type is guessed from the asset path and may be null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromUrl(assetName)
        return SourceResult(imageSource, mimeType, LoadSource.DISK)
    }

    class ImageFileFetcherFactory : Fetcher.Factory<Uri> {
        override fun create(
            request: Uri,
            options: ImageOptions,
            loader: ImageLoader
        ): Fetcher? {
            if (!isAssetUri(request)) return null
            return ImageFileFetcher(request, options)
        }
    }
}
