/*
 * Hands out Coil's shared image loader for a context under two method names and a type alias, and
 * names Coil's circle crop for avatars.
 */
package unnamed

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

typealias AvatarTransformation = coil.transform.CircleCropTransformation

/**
 * The app's image loader.
 */
object CoilLoaders {
    fun imageLoader(context: Context): ImageLoader = context.imageLoader

    fun getImageLoader(context: Context): ImageLoader = imageLoader(context)
}

typealias ImageLoaders = CoilLoaders
