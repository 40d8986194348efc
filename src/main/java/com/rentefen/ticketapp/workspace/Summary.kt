/*
 * Immutable record of integer counts and rates, with field-wise equality and printing from being a
 * data class.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class Summary(
    val acceptTotal: Int,
    val customerPayRate: Int,
    val nonToCustomerRespRate: Int,
    val nonToCustomerRate: Int,
    val nonToCustomerProcess: Int,
    val nonToCustomers: Int,
    val overtimeRate: Int,
    val process: Int,
    val respRate: Int,
    val toCustomerRate: Int,
    val toCustomerRespRate: Int,
    val toCustomerProcess: Int,
    val toCustomers: Int,
    val total: Int
)
