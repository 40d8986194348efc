package com.rentefen.ticketapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A contact as stored in the local database; dept positions are parallel comma-separated columns.
 */
@Keep
@Entity(tableName = "RawContact")
data class RawContact(
    @PrimaryKey val userId: String,
    val imAccountNo: String?,
    val name: String?,
    val userIcon: String?,
    val phone: String?,
    val title: String?,
    val deptId: String?,
    val deptName: String?,
    val positionId: String?,
    val positionName: String?,
    val deptIds: String?,
    val deptNames: String?,
    val positionIds: String?,
    val positionNames: String?,
    val blockName: String,
    val gender: Int
)
