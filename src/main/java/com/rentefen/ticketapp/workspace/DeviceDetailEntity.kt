/*
 * One device's details: only deviceId is required, and every other field, including the attribute
 * list, may be null.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class DeviceDetailEntity(
    val deviceId: String,
    val deviceName: String?,
    val description: String?,
    val categoryName: String?,
    val brandId: String?,
    val placeName: String?,
    val attributes: List<DeviceAttributeEntity>?,
)
