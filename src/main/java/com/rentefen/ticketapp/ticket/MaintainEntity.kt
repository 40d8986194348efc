/*
 * Groups the devices to maintain at one place under its id and name.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaintainEntity(
    val placeId: String,
    val placeName: String?,
    val deviceList: List<MaintainItemEntity>
) : Serializable
