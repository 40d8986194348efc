/*
 * Response that wraps a nullable list of departments.
 */
package com.rentefen.ticketapp.im

import androidx.annotation.Keep
import com.rentefen.ticketapp.workspace.DeptEntity

@Keep
class ServiceListResp(
        val deptList: List<DeptEntity>?
)
