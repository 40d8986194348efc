/*
 * Department record with two ids and a name that may be null.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep

@Keep
data class DeptItem(
    val id: String,
    val deptId: String,
    val deptName: String?
) {

}
