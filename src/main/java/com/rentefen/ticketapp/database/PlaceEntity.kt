package com.rentefen.ticketapp.database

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
)
