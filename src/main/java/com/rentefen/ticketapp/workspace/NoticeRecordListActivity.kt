/*
 * Lists notice records for a chosen day and opens a detail screen when one is tapped. A date
 * picked in the date bar becomes a start and an end timestamp on the view model, and then refresh
 * is called. Refresh also runs when the start scope fires and on every resume. The list LiveData
 * observer feeds the adapter, and refreshEmptyState switches between the list and the empty view
 * after each update.
 */
package com.rentefen.ticketapp.workspace

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import java.util.Calendar
import java.util.Locale
import unnamed.ActivityNoticeRecordListBinding
import unnamed.DebugLog
import unnamed.NoticeRecordAdapter
import unnamed.NoticeRecordListViewModel
import unnamed.ScopeHelper
import unnamed.setupRecycler

class NoticeRecordListActivity : BizBaseActivity<NoticeRecordListViewModel, ActivityNoticeRecordListBinding>() {

    /**
     * Shared by onDatePicked, which rewrites it for each chosen day.
     */
    private val calendar = Calendar.getInstance(Locale.CHINA)

    private val adapter: NoticeRecordAdapter by lazy {
        NoticeRecordAdapter { entity ->
            DebugLog.logRecord(entity)
            val detailIntent = Intent(this@NoticeRecordListActivity, NoticeRecordDetailActivity::class.java).apply {
                // Same key that NoticeRecordDetailActivity reads back.
                putExtra("notice", entity)
            }
            startActivity(detailIntent)
        }
    }

    override fun layoutId() = R.layout.activity_notice_record_list

    override fun setupUi(savedInstanceState: Bundle?) {
        setupStatusColor()
        val recyclerView = mBinding.recyclerView
        // MONTH is zero-based, so a March date logs its month as 2.
        DebugLog.log("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DAY_OF_MONTH)}")

        mBinding.dateBar.setOnDateClickListener { date: String ->
            onDatePicked(date)
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NoticeRecordListActivity)
            adapter = this@NoticeRecordListActivity.adapter
        }

        recyclerView.setupRecycler()

        ScopeHelper.scopeOf(this).launch {
            mViewModel.listLiveData.observe(this@NoticeRecordListActivity) {
                adapter.submitList(it)
                refreshEmptyState()
            }
        }

        ScopeHelper.scopeOf(this).launchOnStart {
            mViewModel.refresh(updateUi = { refreshEmptyState() })
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh(updateUi = { refreshEmptyState() })
    }

    private fun refreshEmptyState() {
        // A null value, as before any load, counts as empty.
        if (mViewModel.listLiveData.value.isNullOrEmpty()) {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
        } else {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.GONE
            mBinding.recyclerView.scrollToPosition(0)
        }
    }

    private fun onDatePicked(date: String) {
        DebugLog.log(date)

        // Expects three numeric dash-separated parts in year-month-day order. Fewer parts or
        // non-numeric text make the indexing or toInt throw. A month part of 3 becomes MONTH 2.
        val ymd = date.split("-")
        calendar.set(Calendar.YEAR, ymd[0].toInt())
        calendar.set(Calendar.MONTH, ymd[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, ymd[2].toInt())

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        mViewModel.startDate.setValue(calendar.timeInMillis)

        // MILLISECOND is still 0 from the start-of-day step, so the end is 23:59:59.000 of the
        // same day. Both bounds use this calendar's time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        mViewModel.endDate.setValue(calendar.timeInMillis)

        mViewModel.refresh(updateUi = { refreshEmptyState() })
    }
}
