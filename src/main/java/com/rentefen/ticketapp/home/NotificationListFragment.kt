/*
 * Shows the notification list and keeps it current. The view model's notifications LiveData feeds
 * updateList, which fills NotificationAdapter and switches between the list and an empty view. The
 * list is requested again on pull-to-refresh, on each resume, from scrollToTop when already at the
 * top, and on any broadcast with action packageName + ".messageUpdate". The receiver is registered
 * on the host activity in setupUi and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.rentefen.ticketapp.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.databinding.NotificationListBinding
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TicketReceiver
import unnamed.NotificationViewModel

/**
 *
 * Des:消息列表页面
 */
class NotificationListFragment :
    AbstractBaseFragment<NotificationViewModel, NotificationListBinding>() {

    private val notificationAdapter by lazy {
        NotificationAdapter().apply {
            // Each row tap hands that row's entity to openTicket.
            setOnTicketClickListener { openTicket(it) }
        }
    }

    /**
     * Lazy, so the one instance registered in setupUi is the one unregistered in onDestroy; its
     * lambda only calls makeRequest, and new data then arrives through the notifications observer.
     */
    private val notificationReceiver by lazy {
        TicketReceiver {
            mViewModel.makeRequest()
        }
    }

    private fun openTicket(item: NotificationEntity) {
        // The row's pushAfterId travels as the "ticketId" extra to the ticket details screen.
        startActivity(
            Intent(
                requireContext(),
                TicketDetailsFragmentActivity::class.java
            ).putExtra("ticketId", item.pushAfterId)
        )
    }

    override fun layoutId(): Int {
        return R.layout.notification_list
    }

    @SuppressLint("SetTextI18n")
    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.run {
            empty.emptyText.text = "暂无消息"
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.makeRequest {
                        // The header animation ends 300 ms after the lambda given to makeRequest
                        // runs.
                        refreshLayout.finishRefresh(300)
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more calls refresh, not makeRequest, and closes the footer 100 ms after
                    // its lambda runs.
                    mViewModel.refresh {
                        refreshLayout.finishLoadMore(100)
                    }
                }
            })
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = notificationAdapter
            }
        }

        lifecycleScope.launchWhenCreated {
            // Observing with viewLifecycleOwner stops updates with the view, while the receiver is
            // tied to the activity until onDestroy.
            mViewModel.notifications.observe(viewLifecycleOwner) {
                updateList(it)
            }
            requireActivity().registerReceiver(notificationReceiver, IntentFilter().apply {
                addAction(requireActivity().packageName + ".messageUpdate")
            })
        }
    }

    private fun updateList(list: ArrayList<NotificationEntity>) {
        // The adapter gets the list even when it is empty; then exactly one of the empty view and
        // the RecyclerView is visible.
        notificationAdapter.setData(list)
        if (list.isEmpty()) {
            mBinding.run {
                empty.emptyView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        } else {
            mBinding.run {
                empty.emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(notificationReceiver)
    }

    override fun onPause() {
        super.onPause()

        // Uses the same page name as onPageStart in onResume.
        JAnalyticsInterface.onPageEnd(
            requireActivity(),
            NotificationListFragment::class.java.canonicalName
        )

    }

    override fun onResume() {
        super.onResume()

        JAnalyticsInterface.onPageStart(
            requireActivity(),
            NotificationListFragment::class.java.canonicalName
        )

        // Waits 200 ms on the main dispatcher, then requests, so each return to the page reloads
        // the list.
        launch {
            withContext(Dispatchers.Main) {
                delay(200)
            }
            mViewModel.makeRequest()
        }
    }

    fun scrollToTop() {
        mBinding.run {
            // Above 0 only when scrolled down: at position 5 this scrolls smoothly to the top; at
            // 0, or -1 when there are no rows, it reloads instead.
            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                mViewModel.makeRequest()
            }
        }
    }

}
