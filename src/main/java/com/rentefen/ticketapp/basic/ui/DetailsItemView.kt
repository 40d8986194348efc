package com.rentefen.ticketapp.basic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.rentefen.ticketapp.R

class DetailsItemView: RelativeLayout {
    private val titleView: TextView
    private val contentView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflates into this view, so the child lookups below succeed.
        inflate(context, R.layout.details_item, this)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)

        // styleable index 1 holds the label, index 0 the content
        context.obtainStyledAttributes(attributeSet, R.styleable.DetailsItemView).let { it ->
            titleView.text = it.getText(1)
            contentView.text = it.getText(0)
            // Recycle only after both values are read; a missing attribute gives null, shown as
            // empty text.
            it.recycle()
        }
    }

    fun getTvTitle() = titleView

    fun getTvContent() = contentView

    fun setContent(s: String?) {
        // Null content becomes an empty string.
        contentView.text = s ?: ""
    }

    fun setLabel(s: String?) {
        titleView.text = s
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The content view gets the listener too, so taps on it reach the same handler.
        contentView.setOnClickListener(listener)
    }
}
