/*
 * Holds a single mutable type string, which @Keep protects from shrinking.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class Configuration(
    var type: String
)
