/*
 * Turns a ticket update passed on by TicketReceiver into a list refresh without the loading
 * indicator; the payload is ignored.
 */
package com.rentefen.ticketapp.home

import unnamed.DebugLog

class PushUpdateCallback(private val fragment: HomeFragment) : (String?) -> Unit {
    fun onPushReceived(jsonStr: String?) {
        DebugLog.verbose("极光推送通知工单有更新")
        fragment.refreshData(false)
    }

    override fun invoke(p1: String?) {
        onPushReceived(p1)
    }
}
