package unnamed

class RequestBuilder {
    private var imageUrls: List<String>? = null
    private var fallbackUrls: List<String>? = null
    private var transformations: List<ImageTransformation>? = null
    /**
     * Width, height and blurRadius are 0 unless set, and build() passes them on unchanged.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var blurRadius: Int = 0

    private var playerOptionsSet = hashMapOf<Int, Int>()
    private var loadDrawableWithoutPadding = true

    fun build(): ImageRequestOptions {
        return ImageRequestOptions(
            imageUrls,
            fallbackUrls,
            transformations,
            width,
            height,
            blurRadius,
            loadDrawableWithoutPadding,
            playerOptionsSet
        )
    }
    fun setWidth(width: Int): RequestBuilder {
        this.width = width
        return this
    }

    /**
     * Null is accepted and clears any earlier URLs.
     */
    fun setUrls(images: List<String>?): RequestBuilder {
        this.imageUrls = images
        return this
    }

    fun setImageUrl(imageUrl: String): RequestBuilder {
        // Replaces any earlier list, including one from setUrls, with this single URL.
        this.imageUrls = ListUtils.singleton(imageUrl)
        return this
    }
}
