/*
 * Holds backlog and finished ticket counts for the user and the team, all defaulting to zero.
 */
package com.rentefen.ticketapp.home

import androidx.annotation.Keep

@Keep
data class HomeStatistics(
    val backlogCount: Int = 0,//待办工单数
    val finishedCount: Int = 0,//已完成工单数
    val teamBacklogCount: Int = 0,//班组待办工单数
    val teamFinishedCount: Int = 0,//班组已完成工单数
)
