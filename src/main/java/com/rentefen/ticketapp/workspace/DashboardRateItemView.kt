package com.rentefen.ticketapp.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.rentefen.ticketapp.R as AppR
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
     * This must run before the findViewById fields below, which need the inflated layout.
     */
    init {
        inflate(context, AppR.layout.layout_dashboard_item_view, this)
    }

    val tvTitle: TextView = findViewById(R.id.tv_title)
    private val contentView: TextView = findViewById(AppR.id.tv_content)
    private val progressView: CircularProgressIndicator = findViewById(AppR.id.progress_rate)

    /**
     * Indexes 0 and 1 follow the attribute order in the DashboardRateItemView styleable. With null
     * attrs, visibility, title and max keep their defaults.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, AppR.styleable.DashboardRateItemView)

        attrs?.let {
            progressView.visibility =
                if (ta.getBoolean(0, true)) View.VISIBLE else View.GONE
            title = ta.getString(1)
            tvTitle.text = title
            progressView.max = 100
        }

        // The typed array must be recycled once read.
        ta.recycle()
    }

    fun bindContent(content: String): DashboardRateItemView {
        this.content = content
        this.contentView.text = content
        return this
    }

    /**
     * Writes the same text view as bindContent, so whichever is called last is shown. For example,
     * 75 shows "75%" with max 100.
     */
    fun bindRate(rate: Int): DashboardRateItemView {
        this.rate = rate
        contentView.text = "$rate%"
        progressView.progress = rate
        return this
    }
}
