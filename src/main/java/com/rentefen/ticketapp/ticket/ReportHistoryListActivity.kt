/*
 * Shows a list of tickets with pull-to-refresh and load-more paging. The view model loads the
 * pages and publishes ticketList, which the activity hands to the adapter. The adapter's callbacks
 * either cancel a ticket after the user confirms in a dialog or open that ticket's details screen.
 */
package com.rentefen.ticketapp.ticket

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.ConfirmDialog
import unnamed.ReportHistoryViewModel
import unnamed.TicketListAdapter
import unnamed.ToastHelper

class ReportHistoryListActivity :
    BizBaseActivity<ReportHistoryViewModel, ActivityReportHistoryListBinding>() {

    /**
     * Built lazily on first use in setupUi, so its callbacks can reach mViewModel and this
     * activity.
     */
    private val adapter by lazy {
        TicketListAdapter().apply {
            onCancelClick = {
                // 取消
                ConfirmDialog(
                    message = "确定取消报事吗？",
                    listener = { msg ->
                        mViewModel.cancelTicket(it.ticketId, msg) {
                            // The ticket is changed in place, and its state must be set before
                            // statusText() recomputes the label.
                            it.ticketState = TicketEntity.statusCanceled
                            it.ticketStateValue = it.statusText()
                            // indexOf gives -1 when the ticket is no longer in tickets, and then
                            // no row is redrawn.
                            tickets.indexOf(it).also { index ->
                                if (index >= 0) notifyItemChanged(index)
                            }
                            ToastHelper.showToast("操作成功")
                        }
                    },
                    reasonHint = "请输入取消原因",
                    context = this@ReportHistoryListActivity,
                ).show()
            }
            onTicketClick = { ticket ->
                // 查看
                startActivity(
                    Intent(
                        this@ReportHistoryListActivity,
                        TicketDetailsFragmentActivity::class.java
                    ).also {
                        it.putExtra("ticketId", ticket.ticketId)
                        // Passes the ticket id and an autoScroll flag to the details screen.
                        it.putExtra("autoScroll", true)
                    }
                )
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_report_history_list

    @SuppressLint("ClickableViewAccessibility")
    override fun setupUi(savedInstanceState: Bundle?) {
        val refreshLayout = mBinding.refreshLayout
        val recyclerView = mBinding.recyclerView

        setupStatusColor()

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each callback ends the header or footer animation, after 300 ms here and 100 ms
                // for load more.
                mViewModel.loadData(true) {
                    refreshLayout.finishRefresh(300)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMore {
                    refreshLayout.finishLoadMore(100)
                }
            }

        })

        recyclerView.layoutManager = LinearLayoutManager(this)

        // 设置适配器
        recyclerView.adapter = adapter

        // The observer follows this activity's lifecycle, and each new list replaces what the
        // adapter shows.
        mViewModel.ticketList.observe(this) { list ->
            adapter.updateTickets(list)
        }
    }
}
