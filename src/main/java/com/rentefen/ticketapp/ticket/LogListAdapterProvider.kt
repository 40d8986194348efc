/*
 * Supplies a new LogListAdapter each time it is invoked.
 */
package com.rentefen.ticketapp.ticket

import unnamed.LogListAdapter

internal object LogListAdapterProvider : () -> LogListAdapter {

    override fun invoke(): LogListAdapter {
        return LogListAdapter()
    }
}
