/*
 * States a ticket or timeline entry can take; TimeLineModel defaults to ACTIVE.
 */
package com.rentefen.ticketapp.ticket

enum class TicketStatus {
    COMPLETED, ACTIVE, INACTIVE
}
