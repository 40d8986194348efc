/*
 * A step in a ticket, with mutable text, image, status and flags. Identity depends only on type
 * and id, so copies that differ in title, status or checked are still equal. Each default-built
 * step gets a fresh random UUID. checkable defaults to true only when type is 0.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class StepEntity(
    val type: Int = 0,
    val id: String = UUID.randomUUID().toString(),
    var title: String? = "",
    var content: String? = "",
    var image: String? = "",
    var status: TicketStatus = TicketStatus.ACTIVE,
    var checked: Boolean = false,
    var checkable: Boolean = type == 0,
    var editable: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as StepEntity

        if (type != other.type) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    /**
     * Uses the same two fields as equals. For example, type 1 hashes as 31 * 1 + id.hashCode().
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + id.hashCode()
        return result
    }
}
