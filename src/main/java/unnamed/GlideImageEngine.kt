/*
 * Implements the photo picker's ImageEngine by passing each URL to Coil's ImageView.load. The
 * constructor is private, so instances come only from createGlideEngine.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * Image loading of the photo picker (gallery grid, album covers, preview), over Coil.
 */
class GlideImageEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The only variant that limits the decoded size, to maxWidth by maxHeight.
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Pause and resume do nothing, so loads continue while the picker scrolls.
     */
    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }

    companion object {
        fun createGlideEngine(): GlideImageEngine = GlideImageEngine()
    }
}
