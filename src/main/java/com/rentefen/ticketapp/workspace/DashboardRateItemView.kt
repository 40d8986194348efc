/*
 * Shows one labelled value, either a count as text or a percentage with a circular progress ring.
 * The title and ring visibility come from XML attributes at construction, and bindContent and
 * bindRate then update it and return the view for chaining.
 */
package com.rentefen.ticketapp.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.rentefen.ticketapp.R

class DashboardRateItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /** 当前值 */
    var rate: Int? = 0

    /** 内容描述 */
    var content: String? = ""

    /** 标题 */
    var title: String? = ""

    /**
     * This must run before the findViewById properties below, since declaration order sets when
     * they run.
     */
    init {
        inflate(context, R.layout.layout_dashboard_item_view, this)
    }

    val tvTitle: TextView = findViewById(R.id.tv_title)
    private val contentView: TextView = findViewById(R.id.tv_content)
    private val progressView: CircularProgressIndicator = findViewById(R.id.progress_rate)

    /**
     * With null attrs, visibility, title and max keep their defaults.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardRateItemView)

        attrs?.let {
            // drv_show_progress defaults to true, so the ring shows unless the layout sets it to
            // false.
            progressView.visibility =
                if (typedArray.getBoolean(R.styleable.DashboardRateItemView_drv_show_progress, true)) View.VISIBLE else View.GONE
            title = typedArray.getString(R.styleable.DashboardRateItemView_drv_title)
            tvTitle.text = title
            progressView.max = 100
        }

        typedArray.recycle()
    }

    fun bindContent(content: String): DashboardRateItemView {
        this.content = content
        this.contentView.text = content
        return this
    }

    /**
     * With max 100, rate 75 shows "75%" and fills three quarters of the ring; the content field is
     * left unchanged.
     */
    fun bindRate(rate: Int): DashboardRateItemView {
        this.rate = rate
        contentView.text = "$rate%"
        progressView.progress = rate
        return this
    }
}
