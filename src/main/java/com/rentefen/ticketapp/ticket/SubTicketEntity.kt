/*
 * A mutable, serializable sub-ticket record. Equality and hashing use only id and ticketId, so any
 * other field can change without changing identity. Do not change id or ticketId while the object
 * sits in a hash-based set or map, because its hash would then change.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubTicketEntity(
    var id: Long = 0L,
    var serviceType: Int = 0,
    var ticketId: String = "",
    var deptId: String? = "",
    var deptName: String? = "",
    var placeName: String = "",
    var jobName: String? = "",
    var source: String = "",
    var createdTime: String? = "",
    var ticketState: Int = 1,
    var ticketStateValue: String = "",
    var eventPicture: String = "",
    var content: String? = null
) : Serializable {

    /**
     * Ignores status, names and content, so an updated copy still equals the old one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as SubTicketEntity

        if (id != other.id) {
            return false
        }

        if (ticketId != other.ticketId) {
            return false
        }

        return true
    }

    /**
     * Matches equals. For example, id 5L gives 31 * 5 + ticketId.hashCode(), which is 155 +
     * ticketId.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + ticketId.hashCode()
        return result
    }

}
