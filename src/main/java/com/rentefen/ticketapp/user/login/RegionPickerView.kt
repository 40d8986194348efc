/*
 * A wheel picker with a vertically centered highlight band; the band's visibility can be set in
 * code or from the first TextWheelPickerView attribute in XML.
 */
package com.rentefen.ticketapp.user.login

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rentefen.ticketapp.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import unnamed.ThemeDrawables

class RegionPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseWheelPickerView(context, attrs, defStyleAttr) {
    /**
     * This initializer runs before the init block below, so highlightView already exists when the
     * XML attribute toggles it. The band fills the width, takes the highlight dimension as its
     * height and is centered vertically; params that are not FrameLayout params are left as they
     * are.
     */
    private val highlightView: View = View(context).apply {
        this.background = ThemeDrawables.getDrawable(context,
            R.drawable.base_picker_highlight_background)
        addView(this)
        (layoutParams as? FrameLayout.LayoutParams)?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = context.resources.getDimensionPixelSize(R.dimen.base_picker_highlight_size)
            it.gravity = Gravity.CENTER_VERTICAL
        }
    }

    fun setHighlightingVisible(value: Boolean) {
        highlightView.visibility = if (value) VISIBLE else INVISIBLE
    }

    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TextWheelPickerView, defStyleAttr, 0
            ).apply {
                // Only attribute index 0 is handled, and it defaults to visible; the TypedArray is
                // recycled once reading ends.
                for (i in 0 until indexCount) {
                    // attribute index 0 of TextWheelPickerView: highlight visibility
                    when (getIndex(i)) {
                        0 -> setHighlightingVisible(getBoolean(0, true))
                    }
                }
                recycle()
            }
        }
    }
}
