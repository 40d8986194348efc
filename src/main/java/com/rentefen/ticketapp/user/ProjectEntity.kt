/*
 * One project row. blockId is the key used when switching projects.
 */
package com.rentefen.ticketapp.user

import androidx.annotation.Keep

@Keep
data class ProjectEntity(
    val name: String? = "",
    val blockId: String? = "",
    val blockCode: String? = "",
)
