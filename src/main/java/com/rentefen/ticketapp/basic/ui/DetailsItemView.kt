/*
 * A label and value row inflated from details_item and filled from the div_label and div_content
 * XML attributes, with setters for changing both from code.
 */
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
        inflate(context, R.layout.details_item, this)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)

        // If an attribute is missing from the XML, its text is null. recycle frees the array so it
        // can be reused.
        context.obtainStyledAttributes(attributeSet, R.styleable.DetailsItemView).let { typedArray ->
            titleView.text = typedArray.getText(R.styleable.DetailsItemView_div_label)
            contentView.text = typedArray.getText(R.styleable.DetailsItemView_div_content)
            typedArray.recycle()
        }
    }

    fun getTvTitle() = titleView

    fun getTvContent() = contentView

    fun setContent(content: String?) {
        // Null content becomes an empty string, which clears the value.
        contentView.text = content ?: ""
    }

    fun setLabel(label: String?) {
        titleView.text = label
    }

    /**
     * The listener is also set on the content view, so a tap there fires the same listener as a
     * tap on the row.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        contentView.setOnClickListener(listener)
    }
}
