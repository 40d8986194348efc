/*
 * Groups the summary, per-department items and rate diagrams, and each part may be null.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class DashboardEntity(
    val totalBoard: Summary?,
    val deptBoardVos: List<BusinessItem>?,
    val diagrams: List<FinishedRateEntity>?
)
