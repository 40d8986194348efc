/*
 * Search response holding the contact and group hit lists, either of which may be null.
 */
package com.rentefen.ticketapp.im

import androidx.annotation.Keep

@Keep
data class SearchResultResp(
        val imClientMsgList: List<SearchResultEntity>?,
        val imGroupMsgList: List<SearchResultEntity>?
)
