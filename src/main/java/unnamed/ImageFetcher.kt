/*
 * Suspending fetch contract that returns a DrawableHolder; its nested factory builds a fetcher
 * from source, options and loader.
 */
package unnamed

import coil.ImageLoader

public interface ImageFetcher {

    public suspend fun fetch(): DrawableHolder

    public interface ImageFetcherFactory {

        public fun create(
            sourceUrl: FetchedSource,
            options: ImageOptions,
            imageLoader: ImageLoader
        ): ImageFetcher

    }

}
