/*
 * A service record carrying an id and a department code, passed between components as a Parcelable
 * or a Serializable. Only id and deptId go into a parcel, written as an int then a string. The
 * department label is never stored: it is looked up from the code by the creator.
 */
package com.rentefen.ticketapp.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServiceEntity(
    val id: Int,
    val deptId: String?
) : Serializable, Parcelable {

    private var deptName: String = ""

    /**
     * Worked out on each call, so "12" gives its mapped label. Null or any code other than 10, 11,
     * 12 or 14 gives an empty string.
     */
    fun getDeptName(): String {
        return CREATOR.getDeptNameForCode(deptId)
    }

    class ParcelCreator : android.os.Parcelable.Creator<ServiceEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceEntity {
            return ServiceEntity(parcel)
        }

        override fun newArray(size: Int): Array<ServiceEntity?> {
            return arrayOfNulls(size)
        }

        fun getDeptNameForCode(code: String?): String {
            return when(code) {
                "14" -> "管理"
                "11" -> "环境"
                "12" -> "机电"
                "10" -> "秩序"
                else -> ""
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(id)
        dest.writeString(deptId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: ParcelCreator = ParcelCreator()

        fun deptNameOf(code: String?): String = CREATOR.getDeptNameForCode(code)
    }

    /**
     * Must read in the same order writeToParcel writes: the int first, then the string.
     */
    constructor(parcel: Parcel): this(parcel.readInt(), parcel.readString())
}
