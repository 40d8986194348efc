/*
 * Describes a department with its default job and staff count, and every field defaults to empty
 * or zero.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeptEntity(
    val defaultJobId: String = "",
    val defaultJobName: String = "",
    val deptId: String = "",
    val deptName: String = "",
    val serviceClassShowName: String = "",
    val staffCount: Int = 0,
): Serializable {
    /**
     * The text leaves out serviceClassShowName and staffCount.
     */
    override fun toString(): String {
        return "ServiceClassEntity(defaultJobId='$defaultJobId', defaultJobName='$defaultJobName', deptId=$deptId, deptName='$deptName)"
    }
}
