/*
 * Room row for a place, keyed by placeId, that can also travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.rentefen.ticketapp.database

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A place of the project as stored in the local database.
 */
@Keep
@Entity(tableName = "PlaceEntity")
data class PlaceEntity(
    @PrimaryKey val placeId: String,
    val placeName: String?,
    val type: Int
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; a null id falls back to an empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId); dest.writeString(placeName); dest.writeInt(type)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<PlaceEntity> {
        override fun createFromParcel(source: Parcel) = PlaceEntity(source)
        override fun newArray(size: Int) = arrayOfNulls<PlaceEntity>(size)
    }
}
