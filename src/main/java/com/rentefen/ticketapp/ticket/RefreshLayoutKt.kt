package com.rentefen.ticketapp.ticket

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The detail screen's name for SmartRefreshLayout.setEnableRefresh. */
fun SmartRefreshLayout.setRefreshEnabled(enabled: Boolean) {
    setEnableRefresh(enabled)
}
