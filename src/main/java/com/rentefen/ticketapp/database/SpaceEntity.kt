package com.rentefen.ticketapp.database

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A place as the pickers hand it over: name, place id and place type (compared with
 * [SubCategory.targetId]).
 */
data class SpaceEntity(
    val id: Int,
    val name: String?,
    val parentId: String?,
    val parentName: String?,
    val level: Int,
    val placeId: String?,
    val type: Int,
    val remark: String?
) : Parcelable, Serializable {
    constructor(p: Parcel) : this(p.readInt(), p.readString(), p.readString(), p.readString(), p.readInt(), p.readString(), p.readInt(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(name); dest.writeString(parentId); dest.writeString(parentName)
        dest.writeInt(level); dest.writeString(placeId); dest.writeInt(type); dest.writeString(remark)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SpaceEntity> {
        override fun createFromParcel(source: Parcel) = SpaceEntity(source)
        override fun newArray(size: Int) = arrayOfNulls<SpaceEntity>(size)
    }
}

/** Place category (a tab of the place picker). */
data class CategoryItem(val categoryId: Int, val categoryName: String)

typealias PlaceCategory = CategoryItem

/** Sub-category of places: the place type [targetId] and its name. */
data class SubCategory(val targetId: Int, val targetName: String)
