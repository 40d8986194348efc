/*
 * One step in a ticket's history: who acted, the state, time, remark and images, with text
 * defaulting to empty.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LogisticEntity(
    val id: String,
    val executorName: String? = "",
    val executorIcon: String? = "",
    val ticketStateValue: String? = "",
    val createdTime: String? = "",
    val remark: String? = "",
    val imgList: List<String>? = null
) : Serializable
