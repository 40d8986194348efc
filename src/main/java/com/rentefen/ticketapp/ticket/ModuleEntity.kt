/*
 * Holds one module record (ids, names, department, group and a numeric type) so it can be passed
 * between Android components either by Java serialization or as a Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR gives
 * Android that constructor when rebuilding an instance. Two instances are equal only when all six
 * fields match, and hashCode mixes the same six fields so equal objects hash alike.
 */
package com.rentefen.ticketapp.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModuleEntity(
    val id               : String?,
    val moduleName       : String?,
    val moduleId         : Int,
    val deptId           : String?,
    val groupName        : String?,
    val type             : Int = 0
) : Serializable, Parcelable {
    /**
     * Reads must follow writeToParcel's order (string, string, int, string, string, int); changing
     * either side alone shifts values into the wrong fields. type is read from the parcel, so its
     * default of 0 only applies to direct Kotlin calls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModuleEntity

        if (id != other.id) return false
        if (moduleName != other.moduleName) return false
        if (moduleId != other.moduleId) return false
        if (deptId != other.deptId) return false
        if (groupName != other.groupName) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Null strings contribute 0; each later field is folded in as 31 * result + fieldHash, so
        // field order affects the value.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (moduleName?.hashCode() ?: 0)
        result = 31 * result + moduleId
        result = 31 * result + (deptId?.hashCode() ?: 0)
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(moduleName)
        parcel.writeInt(moduleId)
        parcel.writeString(deptId)
        parcel.writeString(groupName)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this class, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ModuleEntity> {
        override fun createFromParcel(parcel: Parcel): ModuleEntity {
            return ModuleEntity(parcel)
        }

        override fun newArray(size: Int): Array<ModuleEntity?> {
            return arrayOfNulls(size)
        }
    }

}
