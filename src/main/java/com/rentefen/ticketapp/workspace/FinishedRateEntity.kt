/*
 * Groups RateEntity values under one department's id and name.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class FinishedRateEntity(
    val deptId: String,
    val deptName: String,
    val diagrams: List<RateEntity>
)
