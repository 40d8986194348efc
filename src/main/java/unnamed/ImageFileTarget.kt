/*
 * Abstract load target that receives an image as a File and ties download progress tracking for
 * one url to the load lifecycle. When a load starts, this object is registered as the progress
 * listener for url through GlideProgressSupport.expect. Failure, readiness and clearing unregister
 * it. Size requests report the width and height fixed at construction. The request handed in by
 * the loader is stored so that getRequest can return it.
 */
package unnamed

import android.graphics.drawable.Drawable
import net.mikaelzero.mojito.loader.glide.GlideProgressSupport
import java.io.File

abstract class ImageFileTarget(
    private val width: Int,
    private val height: Int,
    private val url:String
) : ResourceTarget<File>, GlideProgressSupport.ProgressListener{
    private var request: Request? = null
    // Int.MIN_VALUE for both sides requests the original size
    constructor(url:String) : this(Int.MIN_VALUE, Int.MIN_VALUE,url)
    override fun onStart() {
    }

    override fun onStop() {
    }
    override fun getRequest(): Request? {
        return request
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }
    /**
     * When SizeUtil.isValidDimensions rejects the pair, getSize throws and cb is never called.
     * Otherwise the stored size is passed to onSizeReady at once, with no wait for layout.
     */
    override fun getSize(cb: SizeCallback) {
        if (!SizeUtil.isValidDimensions(width, height)) {
            throw IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given" +
                        " width: " + width + " and height: " + height +
                        ", either provide dimensions in the constructor or call override()"
            )
        }
        cb.onSizeReady(width, height)

    }

    override fun removeSizeCallback(cb: SizeCallback) {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        GlideProgressSupport.expect(url,this)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failure, readiness and clearing all end with the same forget(url) call, matching the
        // expect call made at load start.
        GlideProgressSupport.forget(url)
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        GlideProgressSupport.forget(url)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        GlideProgressSupport.forget(url)
    }

    override fun onDestroy() {
    }
}
