/*
 * Holds a user's department and position as a serializable value and tells whether the position is
 * supervisory; equality and hashing use only the department ID.
 */
package com.rentefen.ticketapp.user.login

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeptPosition(
        val blockId: String? = null,
        val deptId: String? = null,
        val deptName: String? = null,
        val positionId: Int? = 3,
        val positionName: String? = null
) : Serializable {

    fun isSupervisor(): Boolean {
        // A null positionId, or the default 3, gives false.
        return positionId == SUPERVISOR || positionId == MANAGER
    }

    // Positions are compared by department only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeptPosition) return false
        if (deptId != other.deptId) return false
        return true
    }

    /**
     * Matches equals: any two positions with a null deptId are equal and both hash to 0.
     */
    override fun hashCode(): Int {
        return deptId?.hashCode() ?: 0
    }

    companion object {
        const val MANAGER = 1
        const val SUPERVISOR = 2
    }
}
