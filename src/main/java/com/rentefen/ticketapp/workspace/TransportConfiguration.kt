/*
 * Holds one mutable type string; @Keep preserves the class through shrinking.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class TransportConfiguration(
    var type: String
)
