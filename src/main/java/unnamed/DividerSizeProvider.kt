/*
 * Uses fixedSize when set, else the drawable's intrinsic height for horizontal dividers or width
 * for vertical ones, replacing -1 with the context's default size.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

internal class DividerSizeProvider(context: Context, private val fixedSize: Int?) : SizeProvider {
    private val defaultSize: Int = context.defaultDividerSize()

    override fun getDividerSize(
        grid: GridLayoutInfo,
        divider: DividerInfo,
        dividerDrawable: Drawable,
    ): Int {
        return fixedSize ?: (if (divider.orientation.isHorizontal) dividerDrawable.intrinsicHeight else dividerDrawable.intrinsicWidth)
            .run { if (this == -1) defaultSize else this }
    }
}
