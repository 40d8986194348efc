package unnamed

import android.annotation.SuppressLint
import android.graphics.ColorSpace
import android.os.Build
import com.github.panpf.sketch.resize.PrecisionDecider
import com.github.panpf.sketch.resize.ScaleDecider
import unnamed.Progress.ProgressListener

/**
 * Every option is nullable, and the Builder leaves each one null until it is set.
 */
interface ImageOptions2 {
  val bitmapTransformations: List<Transformation>?

  val decodeConfig: DefaultImage?
  /** null or [PrecisionDecider]*/
  val precisionDecider: PrecisionDecider?
  /** null or [ScaleDecider]*/
  val scaleDecider: ScaleDecider?

  val sizeResolver: HeadersIterable?
  val memoryCachePolicy: CachePolicy?
  val diskCachePolicy: CacheKey?
  val networkCachePolicy: DefaultImage?

  val progressListener: ProgressListener?
  /** null or [Listener]*/
  val listener: Listener?

  val crossfade: Boolean?
  val allowRgb565: Boolean?

  val memoryKey: CacheKey?
  val diskKey: CacheKey?

  val colorSpace: ColorSpace?
  val premultipliedAlpha: Boolean?
  val transformations: Transformations?
  val ignoreExifOrientation: Boolean?
  val placeholder: Boolean?
  val resizeListener: ResizeListener?
  val resizeMode: ResizeMode?

  class Builder(){
    // Public vars, so options can be set directly as well as through the chained functions.
    var transformations: Transformations? = null
    var progressListener: ProgressListener? = null
    var diskKey: CacheKey?=null
    var memoryKey: CacheKey?=null
    var decodeConfig: DefaultImage?=null
    var networkCachePolicy: DefaultImage? = null
    var bitmapTransformations: List<Transformation>? = null
    var diskCachePolicy: CacheKey? = null
    var resizeListener: ResizeListener? = null
    var resizeMode: ResizeMode? = null
    var ignoreExifOrientation: Boolean? = null
    var premultipliedAlpha: Boolean? = null
    var colorSpace: ColorSpace? = null
    var precisionDecider: PrecisionDecider? = null
    var scaleDecider: ScaleDecider? = null
    var crossfade: Boolean? = null
    var allowRgb565: Boolean? = null
    var placeholder: Boolean? = null
    // Only set directly; the memoryCachePolicy function leaves it untouched.
    var memoryCachePolicy: CachePolicy? = null

    // Each setter returns this builder through apply so calls chain, and passing null clears the
    // option.
    fun colorSpace(d: ColorSpace?) = apply {
      this.colorSpace = d
    }

    fun premultipliedAlpha(premultipliedAlpha: Boolean?) = apply{
      this.premultipliedAlpha = premultipliedAlpha

    }

    fun resizeMode(a: ResizeMode?) = apply {
      this.resizeMode = a
    }

    fun ignoreExifOrientation(ignore: Boolean?) = apply {
      this.ignoreExifOrientation = ignore
    }

    /** Only taken below API 24; ignored on newer devices. */
    fun allowRgb565(enable: Boolean?) = apply {
      // On API 24 and up the field keeps its previous value, which is null unless it was assigned
      // directly.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        this.allowRgb565 = enable
      }
    }

    fun memoryCacheKey(b: CacheKey?) = apply {
      this.memoryKey = b
    }

    fun diskCacheKey(n: CacheKey?) = apply {
      this.diskKey = n
    }

    fun diskCachePolicy(m: CacheKey?) = apply {
      this.diskCachePolicy = m
    }

    /** Ignored; the value is not stored. */
    fun memoryCachePolicy(rn: CachePolicy?) = apply {
    }

    fun decodeConfig(p: DefaultImage?) = apply {
      this.decodeConfig = p
    }

    /** Sets [networkCachePolicy], transformed by [kf] when both are given. */
    fun networkCachePolicy(q: DefaultImage?, kf: ((ImageRequest2.ImageRequestBuilder.() -> Unit)?) =null) = apply {
        // A null q clears the field even when kf is given; kf is never invoked then.
        this.networkCachePolicy = if (q == null) {
            null
        } else if (kf != null) {
            // Stores the result of transform, not q itself.
            q.transform(kf)
        } else {
            q
        }
    }

    fun bitmapTransformations(j: List<Transformation>?) = apply {
      this.bitmapTransformations = j
    }

    fun progressListener(r: ProgressListener?) = apply {
      this.progressListener = r
    }

    fun transformations(g: Transformations?) = apply {
      this.transformations = g
    }

    fun precisionDecider(h: PrecisionDecider?) = apply {
      this.precisionDecider = h
    }

    fun scaleDecider(i: ScaleDecider?) = apply {
      this.scaleDecider = i
    }

    fun crossfade(k: Boolean?) = apply {
      this.crossfade = k
    }

    fun placeholder(l: Boolean?) = apply {
      this.placeholder = l
    }

    fun resizeListener(f: ResizeListener?) = apply {
      this.resizeListener = f
    }

    /** Ignored; the value is not stored. */
    fun listener(jo: Listener?) = apply {
    }

    /** Ignored; the value is not stored. */
    fun sizeResolver(m: HeadersIterable?) = apply {
    }

    /**
     * Build [ImageOptions2]. [colorSpace] is dropped below API 26.
     */
    @SuppressLint("NewApi")
    fun build(): ImageOptions2 {
      // ColorSpace exists only from API 26, and the SuppressLint on build relies on this check.
      val colorSpace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.colorSpace
      } else {
        null
      }
      // sizeResolver and listener are passed as null because the builder never keeps a value for
      // them.
      val iop = ImageOptionsImpl(
          resizeMode = resizeMode,
          sizeResolver = null,
          listener = null,
          memoryKey = memoryKey,
          memoryCachePolicy = memoryCachePolicy,
          colorSpace = colorSpace,
          allowRgb565 = allowRgb565,
          resizeListener = resizeListener,
          transformations = transformations,
          precisionDecider = precisionDecider,
          scaleDecider = scaleDecider,
          bitmapTransformations = bitmapTransformations,
          crossfade = crossfade,
          placeholder = placeholder,
          diskCachePolicy = diskCachePolicy,
          premultipliedAlpha = premultipliedAlpha,
          diskKey = diskKey,
          decodeConfig = decodeConfig,
          networkCachePolicy = networkCachePolicy,
          progressListener = progressListener,
          ignoreExifOrientation = ignoreExifOrientation
      )
      // A new object on every call; later builder changes do not reach an instance already built.
      return iop
    }

  }

  /**
   * [sizeResolver], [listener] and [memoryCachePolicy] are not taken from the constructor
   * and start as null.
   */
  class ImageOptionsImpl(
      override val resizeMode: ResizeMode?,
      sizeResolver: HeadersIterable?,
      listener: Listener?,
      override val memoryKey: CacheKey?,
      memoryCachePolicy: CachePolicy?,
      override val colorSpace: ColorSpace?,
      override val allowRgb565: Boolean?,
      override val resizeListener: ResizeListener?,
      override val transformations: Transformations?,
      override val precisionDecider: PrecisionDecider?,
      override val scaleDecider: ScaleDecider?,
      bitmapTransformations: List<Transformation>?,
      override val crossfade: Boolean?,
      override val placeholder: Boolean?,
      override val diskCachePolicy: CacheKey?,
      override val premultipliedAlpha: Boolean?,
      override val diskKey: CacheKey?,
      override val decodeConfig: DefaultImage?,
      override val networkCachePolicy: DefaultImage?,
      override val progressListener: ProgressListener?,
      override val ignoreExifOrientation: Boolean?
  ) : ImageOptions2 {
    /**
     * Mutable, unlike the other options, so these three can be assigned after build.
     */
    override var sizeResolver: HeadersIterable? = null
    override var listener: Listener? = null
    override var memoryCachePolicy: CachePolicy? = null
    /**
     * The same list instance the builder held, not a copy, so later changes to that list show
     * here.
     */
    override val bitmapTransformations: List<Transformation>? = bitmapTransformations
  }
}
