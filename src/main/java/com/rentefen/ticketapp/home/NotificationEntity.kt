/*
 * Holds one push notification record. Equality and hashing look only at pushRecordId and msgType,
 * so records that differ only in text, read state or time count as equal.
 */
package com.rentefen.ticketapp.home

import androidx.annotation.Keep
import java.util.Date

@Keep
data class NotificationEntity(
    val pushRecordId: String? = "",
    val msgType: Int = 0,
    val pushTitle: String = "",
    val pushText: String = "",
    val pushAfterId: String? = null,
    val readed: Int = 0,
    val createdTime: Long = Date().time,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationEntity
        if (pushRecordId != other.pushRecordId) return false
        if (msgType != other.msgType) return false
        return true
    }

    /**
     * Built from the same two fields as equals, so equal records hash alike; a null pushRecordId
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = pushRecordId?.hashCode() ?: 0
        result = 31 * result + msgType
        return result
    }
}
