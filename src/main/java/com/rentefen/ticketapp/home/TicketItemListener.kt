/*
 * Maps each row action from TicketActionAdapter to a response. Dispatch and transfer both call
 * assignTicket, with dispatch adding a true flag, and accept calls acceptTicket. View and item
 * click both open TicketDetailsFragmentActivity with the ticketId. Operations go through the
 * fragment's lazy ticketOperateHelper, so the first one builds it.
 */
package com.rentefen.ticketapp.home

import android.content.Intent
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity
import com.rentefen.ticketapp.ticket.TicketEntity
import unnamed.TicketActionAdapter

class TicketItemListener(private val fragment: HomeFragment) : TicketActionAdapter.TicketActionListener {
    override fun onDispatch(data: TicketEntity) {
        fragment.ticketOperateHelper.assignTicket(data, true)
    }

    override fun onTransfer(data: TicketEntity) {
        fragment.ticketOperateHelper.assignTicket(data)
    }

    override fun onView(data: TicketEntity) {
        val intent = Intent(fragment.requireActivity(), TicketDetailsFragmentActivity::class.java)
        intent.putExtra("ticketId", data.ticketId)
        // Only onView sets autoScroll, so a plain item click opens the details without this extra.
        intent.putExtra("autoScroll", true)
        fragment.startActivity(intent)
    }

    override fun onAccept(data: TicketEntity) {
        fragment.ticketOperateHelper.acceptTicket(data)
    }

    override fun onItemClick(data: TicketEntity) {
        val intent = Intent(fragment.requireActivity(), TicketDetailsFragmentActivity::class.java)
        intent.putExtra("ticketId", data.ticketId)
        fragment.startActivity(intent)
    }
}
