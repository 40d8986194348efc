/*
 * Updates the refresh layout after a full reload. Load-more stays enabled only while the adapter
 * holds rows, an empty result sets no-more-data, and the refresh animation ends.
 */
package com.rentefen.ticketapp.home

import com.rentefen.ticketapp.ticket.TicketEntity

class RefreshResultCallback(private val fragment: HomeFragment) : (List<TicketEntity>) -> Unit {
    fun onTicketsLoaded(tickets: List<TicketEntity>) {
        fragment.mBinding.refreshLayout.setEnableLoadMore(fragment.ticketAdapter.itemCount > 0)
        fragment.mBinding.refreshLayout.setNoMoreData(tickets.isEmpty())
        fragment.mBinding.refreshLayout.finishRefresh()
    }

    override fun invoke(p1: List<TicketEntity>): Unit = onTicketsLoaded(p1)
}
