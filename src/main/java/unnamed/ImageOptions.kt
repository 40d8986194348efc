/*
 * Holds the settings for one image load: bitmap config and color space, sizing, decode flags, disk
 * cache key, request headers, tags, decoder and the three cache policies. Every field is a
 * read-only property, so copy is the way to get a variant with some fields replaced. Equals and
 * hashCode compare by value, so two separately built option sets with the same settings match each
 * other.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.request.CachePolicy
import coil.size.Scale
import okhttp3.Headers

class ImageOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val sizeResolver: SizeResolver,
    val scale: Scale,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val decoder: Decoder,
    val memoryCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
) {
    /**
     * Each argument defaults to this object's current value, so callers name only what changes:
     * copy(allowHardware = false) keeps the other fourteen fields. Arguments go to the constructor
     * by position, so their order here must match the constructor's parameter order.
     */
    fun copy(
        context: Context = this.context,
        config: Bitmap.Config = this.config,
        colorSpace: ColorSpace? = this.colorSpace,
        sizeResolver: SizeResolver = this.sizeResolver,
        scale: Scale = this.scale,
        allowRgb565: Boolean = this.allowRgb565,
        premultipliedAlpha: Boolean = this.premultipliedAlpha,
        allowHardware: Boolean = this.allowHardware,
        diskCacheKey: String? = this.diskCacheKey,
        headers: Headers = this.headers,
        tags: Tags = this.tags,
        decoder: Decoder = this.decoder,
        memoryCachePolicy: CachePolicy = this.memoryCachePolicy,
        networkCachePolicy: CachePolicy = this.networkCachePolicy,
        diskCachePolicy: CachePolicy = this.diskCachePolicy,
    ): ImageOptions = ImageOptions(
        context,
        config,
        colorSpace,
        sizeResolver,
        scale,
        allowRgb565,
        premultipliedAlpha,
        allowHardware,
        diskCacheKey,
        headers,
        tags,
        decoder,
        memoryCachePolicy,
        networkCachePolicy,
        diskCachePolicy,
    )

    /**
     * Equal only when every listed field is equal; the && chain short-circuits, so the first
     * mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut skips the field-by-field comparison when an object is compared with
        // itself.
        if (this === other) return true
        // The color space only takes part in the comparison from API 26 on
        return other is ImageOptions &&
            context == other.context &&
            config == other.config &&
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            allowHardware == other.allowHardware &&
            diskCacheKey == other.diskCacheKey &&
            headers == other.headers &&
            tags == other.tags &&
            decoder == other.decoder &&
            memoryCachePolicy == other.memoryCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            diskCachePolicy == other.diskCachePolicy
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + decoder.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        return result
    }
}
