/*
 * Pairs an entity type with an id string; equality compares both.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class Id(
    var entityType: String,
    var id: String
)
