/*
 * One page of device list items with page and element totals and a flag saying whether another
 * page follows.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class DeviceInfoResp(
    var data: List<DeviceListItem>,
    var totalPages: Int,
    var totalElements: Int,
    var hasNext: Boolean
)
