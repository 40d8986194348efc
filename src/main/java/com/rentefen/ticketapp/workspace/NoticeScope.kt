/*
 * Holds a place id and name with a checked flag, and can be passed as Serializable or through a
 * Parcel. Only the id and name are parcelled, so checked comes back false.
 */
package com.rentefen.ticketapp.workspace

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID

/**
 * @see NoticeScopeResp
 */
@Keep
data class NoticeScope(
    /**
     * 楼栋 id
     */
    val placeId: String,
    val placeName: String,
    var checked: Boolean = false
) : Serializable, Parcelable {

    /**
     * Reads in the same order writeToParcel writes. A null id becomes a random UUID and a null
     * name an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: UUID.randomUUID().toString(),
        parcel.readString() ?: ""
    )

    /**
     * Labels the two fields as buildingId and buildingNo.
     */
    override fun toString(): String {
        return "NoticeScope(buildingId='$placeId', buildingNo='$placeName')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(placeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeScope> {
        override fun createFromParcel(parcel: Parcel): NoticeScope {
            return NoticeScope(parcel)
        }

        override fun newArray(size: Int): Array<NoticeScope?> {
            return arrayOfNulls(size)
        }
    }
}
