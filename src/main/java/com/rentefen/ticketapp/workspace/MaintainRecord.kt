/*
 * Kept model for one maintenance record; every field is nullable.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class MaintainRecord(
    val handlerDate: String?,
    val handler: String?,
    val handlerId: String?,
    val handlerPhone: String?,
    val maintenanceType: String?,
    val supervisorId: String?,
    val supervisorName: String?,
    val supervisorPhone: String?,
    val ticketId: String?,
)
