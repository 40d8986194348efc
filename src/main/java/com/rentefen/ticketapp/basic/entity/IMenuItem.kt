/*
 * Base type for selectable menu items, whose identity comes only from an id that is a random UUID
 * by default.
 */
package com.rentefen.ticketapp.basic.entity

import java.util.UUID

abstract class IMenuItem(
        var displayText: String,
        var isSelected: Boolean = false,   // 是否被选中(适用于多选)
        val id: String = UUID.randomUUID().toString()
) {
    /**
     * Items with equal text are still unequal unless they share an id, and subclasses never equal
     * each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMenuItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

/** Method forms of the item's properties, as the pickers call them. */
fun IMenuItem.setSelected(selected: Boolean) { isSelected = selected }

/**
 * These extensions give pickers getter and setter calls for the properties.
 */
fun IMenuItem.getDisplayText(): String = displayText
