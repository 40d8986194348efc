/*
 * Mutable maintenance entry for one device on a route at a place; equality ignores everything
 * except placeId and deviceId.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaintainItemEntity(
    val placeId: String?,
    val deviceId: String?,
    val deviceName: String?,
    var sign: Int,
    var routeName: String,
    var routeId: String,
    var remark: String? = null,
    var photoFilePath: String? = null,
    var picture: List<String>? = null,
    var signRemark: Int = 0,
    var signPicture: Int = 0,
    var needToExpand: Boolean = false,
) : Serializable {

    /**
     * A null deviceName prints as "null", so null with routeName "A" gives "null(A)".
     */
    fun getFullName() = deviceName + "(${routeName})"

    /**
     * Only a sign value of 2 counts as signed.
     */
    fun isSign() = sign == 2

    /**
     * Uses the same two fields as equals; a null id hashes to 0, and the mutable fields never
     * change the hash.
     */
    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Items with the same place and device are equal even when sign, remark or photos differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintainItemEntity) return false

        if (placeId != other.placeId) return false
        if (deviceId != other.deviceId) return false

        return true
    }

}
