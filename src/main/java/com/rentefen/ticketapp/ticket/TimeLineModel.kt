/*
 * A mutable timeline entry whose status and flags have defaults; @Keep keeps it through code
 * shrinking.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep

@Keep
data class TimeLineModel(
    var title: String,
    var content: String,
    var checked: Boolean = false,
    var status: TicketStatus = TicketStatus.ACTIVE,
    var editable:Boolean = true,
)
