/*
 * One search hit: name, match count, icon and content, all nullable.
 */
package com.rentefen.ticketapp.im

import androidx.annotation.Keep

@Keep
data class SearchResultEntity(
        var showName: String?,
        var count: Int?,
        var icon: String?,
        var resultContent: String?
)
