/*
 * Builds an ImageStyle from defaultImage, running the optional block on the builder first.
 */
package unnamed

fun imageStyle(
    defaultImage: ImageSource,
    block: (ImageStyle.Builder.() -> Unit)?,
): ImageStyle {
    val builder = ImageStyle.Builder(defaultImage)
    block?.invoke(builder)
    return builder.build()
}
