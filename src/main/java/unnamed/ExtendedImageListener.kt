/*
 * Adds hooks for the stages of an image load (key, model, fetch, decode, bitmap, transition) on
 * top of the base request listener. Every hook, including the four base callbacks, has an empty
 * body, so an implementation overrides only the stages it needs. ListenerProvider builds a
 * listener for each ImageRequest. Its DEFAULT_PROVIDER returns the one shared DEFAULT_LISTENER for
 * every request.
 */
package unnamed

import android.graphics.Bitmap
import coil.request.ImageRequest

interface ExtendedImageListener : ImageRequest.Listener {

  companion object {
    @JvmField
    val DEFAULT_LISTENER = object : ExtendedImageListener {}
  }

  /**
   * Being a fun interface lets a provider be written as a lambda, as DEFAULT_PROVIDER is.
   */
  fun interface ListenerProvider{
    fun createListener(imageRequest: ImageRequest): ExtendedImageListener

    companion object {
      @JvmField
      val DEFAULT_PROVIDER = ListenerProvider { DEFAULT_LISTENER }
    }
  }

  //Added Calls
  fun onKeyResolved(imageRequest: ImageRequest, key: String) { }
  fun onFetchStart(imageRequest: ImageRequest, imageFetcher: ImageFetcher, imageOptions: ImageOptions) { }
  fun onBitmapCreated(imageRequest: ImageRequest, bitmap: Bitmap) { }
  fun onModelResolved(imageRequest: ImageRequest, data: Any) { }
  fun onDecodeStart(imageRequest: ImageRequest, decoder: DrawableDecoder, imageOptions: ImageOptions) { }
  fun onDecodeResult(imageRequest: ImageRequest, transition: ImageTransition) { }
  fun onModelMapped(imageRequest: ImageRequest, data: Any) { }
  fun onTransitionStart(imageRequest: ImageRequest, sizeResolver: SizeResolver) { }
  fun onSetup(imageRequest: ImageRequest) { }
  fun onBitmapTransformed(imageRequest: ImageRequest, bitmap: Bitmap) { }
  fun onFetchFinished(imageRequest: ImageRequest, imageFetcher: ImageFetcher, imageOptions: ImageOptions, drawableResult: DrawableHolder) { }
  fun onTransitionEnd(imageRequest: ImageRequest, transition: ImageTransition) { }
  fun onDecodeFinished(imageRequest: ImageRequest, decoder: DrawableDecoder, imageOptions: ImageOptions, decodeOutput: DecodeOutput) { }
  fun onModelFetched(imageRequest: ImageRequest, data: Any) { }

  //Existing calls
  override fun onCancel(imageRequest: ImageRequest) { }
  /**
   * The base callbacks are overridden with empty bodies so that an object with no members, like
   * DEFAULT_LISTENER, is a complete listener.
   */
  override fun onError(imageRequest: ImageRequest, errorResult: ErrorResult) { }
  override fun onStart(imageRequest: ImageRequest) {}
  override fun onSuccess(imageRequest: ImageRequest, metadata: SuccessMetadata) { }
}
