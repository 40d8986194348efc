/*
 * Inflates a label, content text and optional icon into this layout and fills them from the
 * LabelContentView XML attributes; afterwards callers change the content through contentText or
 * setContentText.
 */
package com.rentefen.ticketapp.basic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.R.styleable

class LabelContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    val tvTitle: TextView
    val tvDesc: TextView
    val ivIcon: ImageView

    var contentText: String?
        get() = tvDesc.text.toString()
        /**
         * Renamed on the JVM because the generated setter would have the same signature as
         * setContentText below; a null value is ignored and the old text is kept.
         */
        @JvmName("changeContentText") set(content) {
            if (content != null) {
                tvDesc.text = content
            }
        }

    fun setContentText(content: String?) {
        contentText = content
    }

    init {
        inflate(context, R.layout.view_label_content, this)
        tvTitle = findViewById(R.id.tv_label)
        tvDesc = findViewById(R.id.tv_content)
        ivIcon = findViewById(R.id.iv_icon)

        val array = context.obtainStyledAttributes(attrs, styleable.LabelContentView)

        tvTitle.text = array.getText(styleable.LabelContentView_lcv_label)
        tvDesc.text = array.getText(styleable.LabelContentView_lcv_content_text)
        tvDesc.hint = array.getText(styleable.LabelContentView_lcv_content_hint)

        // Zero means no icon attribute was given, so the icon is removed from the layout instead
        // of showing an empty image.
        val iconRes = array.getResourceId(styleable.LabelContentView_lcv_icon, 0)
        if (iconRes == 0) {
            ivIcon.visibility = View.GONE
        } else {
            ivIcon.setImageResource(iconRes)
        }

        array.recycle()
    }
}
