/*
 * Serializable patrol spot on a route, with sign state, remark and photo fields; its identity
 * rests only on placeId and deviceId.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PatrolEntity(
    val placeId: String?,
    val deviceId: String?,
    val placeName: String?,
    var sign: Int,
    var routeName: String,
    var routeId: String,
    var remark: String? = null,
    var photoFilePath: String? = null,
    var picture: List<String>?= null,
    var signRemark: Int = 0,
    var signPicture: Int = 0,
    var needToExpand: Boolean = false
) : Serializable {
    /**
     * For placeName "Gate" and routeName "R1" this gives "Gate(R1)"; a null placeName prints as
     * "null".
     */
    val fullName: String
        get() = "$placeName($routeName)"
    /**
     * Only a sign value of 2 counts as signed.
     */
    val isSign: Boolean
        get() = sign == 2

    // 重写equals方法，只根据某些属性进行比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatrolEntity) return false
        // Two spots with equal ids stay equal even when their sign, route or remark differ.
        if (this.placeId != other.placeId) return false
        if (this.deviceId != other.deviceId) return false
        // 对于其他属性，我们假设它们不影响对象的相等性
        return true
    }

    // 重写hashCode方法，确保与equals方法兼容
    override fun hashCode(): Int {
        // 只使用与equals方法中比较的属性来计算hashCode
        return (placeId?.hashCode() ?: 0) * 31 + (deviceId?.hashCode() ?: 0)
    }
}
