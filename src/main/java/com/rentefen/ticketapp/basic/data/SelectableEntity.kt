/*
 * Holds one pickable list entry: an id, display text, an optional int and string value, a
 * Parcelable payload and a mutable selection flag.
 */
package com.rentefen.ticketapp.basic.data

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectableEntity<out T : Parcelable>(
    val id: Any,
    val text: String,
    val intValue: Int?,
    val stringValue: String?,
    val data: T,
    var selected: Boolean = false
) {
    /** The job picker's names: [limit] is the int value, [lastText] the string value. */
    constructor(id: Any, text: String, limit: Int?, lastText: String?, data: T) : this(id, text, limit, lastText, data, false)

    // Equality ignores text and selection state
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another class is never equal.
        if (javaClass != other?.javaClass) return false
        other as SelectableEntity<*>
        if (id != other.id) return false
        if (intValue != other.intValue) return false
        if (stringValue != other.stringValue) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Mixes the same four fields equals compares, so equal entries hash alike, and a null intValue
     * or stringValue counts as 0. For example, an id hash of 5 with both nulls gives 5, then 155,
     * then 4805, and finally 148955 plus the data hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (intValue ?: 0)
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        return result
    }
}
