/*
 * QR payload made of a numeric type and an id, with typePlace and typeDevice as the known types.
 */
package com.rentefen.ticketapp.basic.entity

import androidx.annotation.Keep

@Keep
data class QrCodeEntity constructor(val type: Int = 0, val id: String) {

    /**
     * 重写了hashCode，在使用Set的场景中，该hash保证了相同type和id的QrCodeEntity对象在Set中是唯一的
     */
    override fun hashCode(): Int {
        // For example, type 2 and id "a" give 31*2 + 97 = 159.
        var result: Int = type
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrCodeEntity(type=$type, id=$id)"
    }

    companion object {
        const val typePlace = 1
        const val typeDevice = 2
    }

}
