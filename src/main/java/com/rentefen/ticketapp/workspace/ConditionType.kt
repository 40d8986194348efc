/*
 * Lists three condition kinds; each takes a label argument that is not kept as a property.
 */
package com.rentefen.ticketapp.workspace

enum class ConditionType(label: String) {
    TEMP("temp"),
    WET("wet"),
    NULL("")
}
