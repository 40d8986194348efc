/*
 * A ticket result callback that does nothing with the list it receives.
 */
package com.rentefen.ticketapp.home

import com.rentefen.ticketapp.ticket.TicketEntity

object EmptyTicketsCallback : (List<TicketEntity>) -> Unit {
    override fun invoke(p1: List<TicketEntity>) {}
}
