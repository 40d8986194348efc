/*
 * Pairs a serviceDate string with an integer commitRate; both fields are required.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class RateEntity(
    val serviceDate: String,
    val commitRate: Int
)
