/*
 * Closes the load-more animation after a paged ticket load, with a delay of 100 ms. An empty page
 * marks the list as having no more data.
 */
package com.rentefen.ticketapp.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.rentefen.ticketapp.ticket.TicketEntity

class LoadMoreResultCallback(private val refreshLayout: RefreshLayout, private val fragment: HomeFragment) : (List<TicketEntity>) -> Unit {
    fun onLoadMoreResult(tickets: List<TicketEntity>) : Unit {
        this.refreshLayout.finishLoadMore(100)
        fragment.mBinding.refreshLayout.setNoMoreData(tickets.isEmpty())
    }

    override fun invoke(tickets: List<TicketEntity>): Unit = onLoadMoreResult(tickets)
}
