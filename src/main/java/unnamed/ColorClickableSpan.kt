package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

typealias ColoredClickableSpan = ColorClickableSpan

/**
 * A link in the given colour, without underline, that runs onClick when tapped.
 */
class ColorClickableSpan(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
