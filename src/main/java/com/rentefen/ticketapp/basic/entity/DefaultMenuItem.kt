/*
 * Menu item that pairs its display text with an integer value.
 */
package com.rentefen.ticketapp.basic.entity

class DefaultMenuItem(val text: String, val value: Int) : IMenuItem(text) {

    override fun toString(): String {
        return "DefaultMenuItem(value=$value, id=$id, displayText=$displayText)"
    }
}
