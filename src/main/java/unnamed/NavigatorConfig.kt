package unnamed

import android.app.Application
import coil.ImageLoader

/**
 * Loader settings of the image viewer: one Coil image loader for the application.
 */
class NavigatorConfig(val imageLoader: ImageLoader) {
    companion object {
        fun create(application: Application): NavigatorConfig = NavigatorConfig(ImageLoader(application))
    }
}
