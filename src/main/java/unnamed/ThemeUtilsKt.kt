/*
 * Reads the theme's divider tint as its default color, or null if unset, then recycles the array.
 */
package unnamed

import android.content.Context
import com.fondesa.recyclerviewdivider.R

internal fun Context.getThemeTintColor(): Int? {
    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerTint))
    return typedArray.getColorStateList(0)?.defaultColor.also {
        typedArray.recycle()
    }
}
