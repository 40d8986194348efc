/*
 * Job record that can travel as Serializable or Parcelable; the Parcel constructor and
 * writeToParcel must use the same field order.
 */
package com.rentefen.ticketapp.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID

@Keep
data class JobEntity(
    val id: String,
    val jobName: String?,
    val groupName: String?,
    val serviceClass: Int
) : Serializable, Parcelable {
    /**
     * A null id from the parcel becomes a random UUID string, so the id is never null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString() ?: UUID.randomUUID().toString(),
        jobName = parcel.readString(),
        groupName = parcel.readString(),
        serviceClass = parcel.readInt(),
    )

    /**
     * Order here must match the Parcel constructor, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(jobName)
        parcel.writeString(groupName)
        parcel.writeInt(serviceClass)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JobEntity> {
        override fun createFromParcel(parcel: Parcel) = JobEntity(parcel)

        override fun newArray(size: Int): Array<JobEntity?> = arrayOfNulls(size)
    }
}
