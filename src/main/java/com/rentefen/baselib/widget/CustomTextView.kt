/*
 * Text view that colours chosen substrings. It reads match_string and match_color from the XML
 * attributes, then highlights the comma-separated pieces found in the text once, during
 * construction.
 */
package com.rentefen.baselib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rentefen.baselib.R
import unnamed.highlightText
import unnamed.setTextTo
import unnamed.toClearedSpannable

class CustomTextView : AppCompatTextView {

    private var matchStr = ""
    private var matchColor = Color.RED

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
            // Missing attributes keep the defaults: an empty match string and red.
            matchStr = typedArray.getString(R.styleable.CustomTextView_match_string) ?: matchStr
            matchColor = typedArray.getColor(R.styleable.CustomTextView_match_color, matchColor)
            typedArray.recycle()
        }
        // Highlighting runs only here, so it covers only the text present when the view is built,
        // such as text set in XML.
        highlightMatches()
    }

    private fun highlightMatches() {
        if (matchStr.isEmpty()){
            return
        }
        val spannable = this.text.toClearedSpannable
        // With match_string "cat,dog" and text "cat food", only "cat" passes the contains check
        // and is coloured.
        matchStr.split(",").forEach {
                if (this.text.contains(it)) {
                    spannable.highlightText(it, matchColor)
                }
            }
        spannable.setTextTo(this)
    }
}
