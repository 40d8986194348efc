/*
 * Ignores grid and divider, always returning the constructor's span size.
 */
package unnamed

class ConstantSpanSizeProvider(private val spanSize: Int?) : SpanSizeProvider {
    override fun getSpanSize(grid: GridLayoutInfo, divider: DividerInfo): Int? {
        return spanSize
    }
}
