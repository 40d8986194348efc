/*
 * Subclasses SmartRefreshLayout so that its measured height is bounded by heightPixels rather than
 * by the parent.
 */
package com.rentefen.baselib.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {

    var heightPixels = h

    /**
     * The parent's heightMeasureSpec is discarded, so heightPixels alone bounds the height, and a
     * new value applies on the next measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured height is capped at heightPixels
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(heightPixels, MeasureSpec.AT_MOST)
        )

    }

}
