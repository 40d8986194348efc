/*
 * One camera entry with location, description and time; photoUrl can be omitted when constructing.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class LiveCameraItem(
    val id: Long,
    val location: String,
    val locationDesc: String,
    val time: String,
    val photoUrl: String = ""
)
