/*
 * Immutable data for one pager item: image, target link, position and display options.
 */
package unnamed

data class ViewPagerBean(
    val url: String,
    val targetUrl: String?,
    val position:Int, // 位置
    val showImmediately: Boolean,
    val viewParams: ImageTransformation?
)
