/*
 * Shows one department's BusinessItem as six DashboardRateItemView cells from an inflated layout:
 * two rates with progress rings and four counts as text. setData stores the item and pushes each
 * field into its cell.
 */
package com.rentefen.ticketapp.workspace

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.rentefen.ticketapp.R

class DashboardPageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var itemData: BusinessItem? = null

    /**
     * Kotlin runs initializers in declaration order, so this inflate must stay above the
     * findViewById properties, or they find nothing and fail.
     */
    init {
        inflate(context, R.layout.layout_dashboard_item, this)
    }

    private val respRateView: DashboardRateItemView = findViewById(R.id.item_resp_rate)
    private val finishRateView: DashboardRateItemView = findViewById(R.id.item_finish_rate)
    private val totalCountView: DashboardRateItemView = findViewById(R.id.item_total_count)
    private val acceptedCountView: DashboardRateItemView = findViewById(R.id.item_accepted_count)
    private val failsCountView: DashboardRateItemView = findViewById(R.id.item_fails_count)
    private val processCountView: DashboardRateItemView = findViewById(R.id.item_process_count)

    fun setData(item: BusinessItem?) {
        this.itemData = item

        // A null item clears itemData but leaves the cells showing their previous values.
        item?.let {
            respRateView.bindRate(it.respRate)
            finishRateView.bindRate(it.commitRate)
            totalCountView.bindContent(it.total.toString())
            acceptedCountView.bindContent(it.acceptTotal.toString())
            failsCountView.bindContent(it.fails.toString())
            processCountView.bindContent(it.process.toString())
        }
    }
}
