/*
 * Holds one device row. Equality and hashing use only id, so two items with the same id but
 * different names or labels count as equal.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class DeviceListItem(
    var additionalInfo: AdditionalInfo,
    var createdTime: Long,
    var customerId: Id,
    var customerIsPublic: Boolean,
    var customerTitle: String,
    var deviceData: DeviceData,
    var deviceProfileId: Id,
    var deviceProfileName: String,
    var firmwareId: Id?,
    var id: Id,
    var label: String,
    var name: String,
    var softwareId: Id?,
    var tenantId: Id,
    var type: String
) {
    /**
     * Requires exactly this class, then compares the Id objects, which match when both entityType
     * and id match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other?.javaClass != DeviceListItem::class.java) {
            return false
        }

        val item = other as DeviceListItem
        if (id == item.id) {
            return true
        } else {
            return false
        }
    }

    /**
     * Matches equals; id is a var, so changing it while the item is in a HashSet or used as a map
     * key breaks lookups.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
