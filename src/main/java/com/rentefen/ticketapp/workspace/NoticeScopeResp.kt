/*
 * Holds two optional lists of NoticeScope entries, each null when absent.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class NoticeScopeResp(
    val buildingList: List<NoticeScope>? = null,
    val unitList: List<NoticeScope>? = null
)
