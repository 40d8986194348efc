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
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString())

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

/** A tab of the place picker with its groups of places. */
data class CategoryItem(val categoryId: Int, val categoryName: String, val groups: List<SubCategory>? = null, val remark: String? = null) {
    val name: String get() = categoryName
}

/** A group of the place picker: the places of type [targetId]. */
data class SubCategory(val targetId: Int, val targetName: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(targetId); dest.writeString(targetName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(source: Parcel) = SubCategory(source)
        override fun newArray(size: Int) = arrayOfNulls<SubCategory>(size)
    }
}
