/*
 * Holds a description plus two mutable flags for extra details.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class AdditionalInfo(
    var description: String,
    var gateway: Boolean,
    var overwriteActivityTime: Boolean
)
