/*
 * Shows a statistics dashboard: a line chart of commit rates per department and a tabbed pager of
 * department boards, both fed by the view model's dashboard LiveData. setupUi wires
 * pull-to-refresh, the week/month radio group and the chart, then observes two streams. Each range
 * change builds a new query date and calls refresh, and each new dashboard redraws the chart and
 * the board tabs. dateLabels is filled while renderDiagrams builds chart entries and read back by
 * the x-axis formatter, so labels appear only after a render.
 */
package com.rentefen.ticketapp.workspace

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import java.util.Date
import unnamed.DebugLog
import unnamed.MobileStatisticsBinding
import unnamed.ParamBuilder
import unnamed.RateListAdapter
import unnamed.StatisticsViewModel

class MobileStatisticsActivity :
    BizBaseActivity<StatisticsViewModel, MobileStatisticsBinding>() {
    /**
     * Pager adapter for the department boards; the tab mediator titles tabs by the same positions.
     */
    private val boardAdapter: RateListAdapter by lazy { RateListAdapter() }

    private val tabStrategy by lazy {
        // Titles each tab from the department at the same index in the current dashboard; before
        // any dashboard arrives the tab gets no text.
        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            mViewModel.dashboardData().value?.deptBoardVos?.let {
                tab.setText(it[position].deptName)
            }
        }
    }

    private val tabMediator by lazy {
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            tabStrategy
        )
    }

    /**
     * Maps an x position (the entry index) to its date text; filled from the first department's
     * series only, so every line shares those labels.
     */
    private val dateLabels = HashMap<Int, String>()

    override fun layoutId(): Int = R.layout.activity_statistics

    override fun setupUi(savedInstanceState: Bundle?) {
        setupStatusColor()
        // A pull reloads through the view model, and the callback passed to refresh calls
        // finishRefresh(200).
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh {
                it.finishRefresh(200)
            }
        }
        setupChart()
        // The buttons only set the range code (2 for week, 3 for month); the rangeType observer
        // below turns that code into a query date and reloads.
        mBinding.rangeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_week -> {
                    mViewModel.rangeType().setValue(2)
                }

                R.id.rb_month -> {
                    mViewModel.rangeType().setValue(3)
                }
            }
        }
        mBinding.viewPager.adapter = boardAdapter
        // As the adapter's list changes, the mediator rebuilds the tabs through tabStrategy.
        tabMediator.attach()

        lifecycleScope.launchWhenCreated {
            mViewModel.dashboardData().observe(this@MobileStatisticsActivity) {
                renderDiagrams(it)
                renderBoardTabs(it)
            }
            // Any code other than 2 falls back to the month query, so an initial value that is
            // neither 2 nor 3 still loads a month; refresh runs after the date is set so the
            // request uses it.
            mViewModel.rangeType().observe(this@MobileStatisticsActivity){
                when (it){
                    2-> {
                        mViewModel.queryDate().setValue(ParamBuilder.weekParam(Date()))
                    }
                    3->{
                        mViewModel.queryDate().setValue(ParamBuilder.monthParam(Date()))
                    }
                    else-> mViewModel.queryDate().setValue(ParamBuilder.monthParam(Date()))
                }
                mViewModel.refresh()
            }
        }
    }

    private fun renderBoardTabs(dashboard: DashboardEntity) {
        val list = dashboard.deptBoardVos
        // Tabs are hidden for zero or one department, since a single page needs no switcher; the
        // adapter still receives the list, even when it is null.
        if (list == null || list.size <= 1) {
            mBinding.tabLayout.visibility = View.GONE
        }else {
            mBinding.tabLayout.visibility = View.VISIBLE
        }
        boardAdapter.setList(list)
    }

    private fun setupChart() {
        mBinding.chart.apply {
            setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
                override fun onValueSelected(e: Entry?, h: Highlight?) {

                }

                override fun onNothingSelected() {
                }
            })
            setPinchZoom(false)
            setScaleEnabled(false)
            setDoubleTapToZoomEnabled(false)
            description.isEnabled = false
            axisRight.isEnabled = false
            axisRight.apply {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
            }
            setDrawBorders(false) // 关闭边框
            axisLeft.apply {
                extraTopOffset = 15f
                // Only a starting value: renderDiagrams replaces both axis bounds with the data
                // range on every render.
                axisMaximum = 100f
                setDrawGridLines(true)
                setDrawBorders(true)
                setDrawMarkers(true)
                valueFormatter = AxisValueFormatter()
            }

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawMarkers(true)
                setDrawGridLines(true)
                setDrawBorders(false)
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // Positions without a stored date get an empty label.
                        return dateLabels.get(value.toInt()) ?: ""
                    }
                }
            }

            legend.apply {
                formSize = 8f
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                textSize = 10f
            }
        }
    }

    private fun renderDiagrams(dashboard: DashboardEntity) {
        // Nothing is redrawn when the dashboard has no diagram list.
        dashboard.diagrams?.let { diagrams ->
            DebugLog.log(diagrams)
            val lineData = LineData()
            var maxValue = 100
            var minValue = 0
            // Each department becomes one line: x is the point's index, y its commit rate, and the
            // rate entity is attached as entry data.
            diagrams.forEachIndexed { index, department ->
                val dataSet = department.diagrams.mapIndexed { rateIndex, rateEntity ->
                    if (index == 0 && rateIndex == 0) {
                        // The very first point seeds both bounds, so the 100/0 defaults survive
                        // only when there are no points; e.g. rates 80, 95, 60 give min 60 and max
                        // 95.
                        minValue = rateEntity.commitRate
                        maxValue = rateEntity.commitRate
                    } else {
                        if (rateEntity.commitRate < minValue) {
                            minValue = rateEntity.commitRate
                        }
                        if (rateEntity.commitRate > maxValue) {
                            maxValue = rateEntity.commitRate
                        }
                    }
                    if (index == 0) {
                        dateLabels.put(rateIndex, rateEntity.serviceDate)
                    }
                    Entry(
                        rateIndex.toFloat(),
                        rateEntity.commitRate.toFloat(),
                        rateEntity
                    )
                }
                val lineDataSet = LineDataSet(dataSet, department.deptName)
                setUseAnim(true)
                lineDataSet.setLineWidth(2f) //线宽度
                lineDataSet.setCircleRadius(8f) //圆圈大小
                // Known department ids get fixed colors and any other id draws red; line, circle
                // and circle fill share that color.
                lineDataSet.setCircleColor(deptColorOf(department.deptId))
                lineDataSet.setColor(deptColorOf(department.deptId))
                lineDataSet.setCircleColors(listOf(deptColorOf(department.deptId))) //圆圈填充颜色

                lineDataSet.valueFormatter = PercentValueFormatter()
                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineData.addDataSet(lineDataSet)
            }
            // If the smallest rate is 100 the minimum drops to 0, and if the largest is 0 the
            // maximum rises to 100; e.g. all rates 100 give an axis from 0 to 100 instead of a
            // single value.
            mBinding.chart.axisLeft.setAxisMinimum((if (minValue == 100) 0 else minValue).toFloat())
            mBinding.chart.axisLeft.setAxisMaximum((if (maxValue != 0) maxValue else 100).toFloat())
            mBinding.chart.data = lineData
            mBinding.chart.invalidate()
        }
    }

    private fun deptColorOf(deptId: String): Int {
        return when (deptId) {
            "10" -> Color.parseColor("#d87a80")
            "11" -> Color.parseColor("#07a2a4")
            "12" -> Color.parseColor("#ffb980")
            "13" -> Color.parseColor("#0065b1")
            "14" -> Color.parseColor("#b6a2de")
            else -> Color.RED
        }
    }

    /**
     * Left-axis labels are whole numbers with no sign; getFormattedValue truncates and adds a
     * percent sign, so 87.9 shows as 87%.
     */
    class AxisValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return value.toInt().toString()
        }

        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString() + "%"
        }
    }

    /**
     * Point labels on each line: truncates to an int and appends a percent sign, e.g. 42.0 becomes
     * 42%.
     */
    class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString() + "%"
        }
    }
}

/** Chart animation switch; the chart draws without animation. */
private fun MobileStatisticsActivity.setUseAnim(enabled: Boolean) = Unit
