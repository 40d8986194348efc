/*
 * Models one contact for the contact screens and its flat database row. Each contact can belong to
 * several departments, and `transferToRaw` and `fromRaw` convert between the `deptPositions` list
 * and four parallel comma-separated text columns in `RawContact`. Equality and hashing use only
 * `userId`, so contacts that differ only in name, selection or departments count as the same
 * contact. `isSelected` is the only mutable field and is never written to the row, so a contact
 * read back with `fromRaw` is always unselected.
 */
package com.rentefen.ticketapp.im

import androidx.annotation.Keep
import com.rentefen.ticketapp.database.RawContact
import com.rentefen.ticketapp.user.login.DeptPosition
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean
import java.util.UUID

@Keep
class Contact(
    val userId: String? = "",
    val imAccountNo: String? = "",
    val name: String?,
    val userIcon: String?,
    val phone: String?,
    val title: String? = "",
    val deptId: String? = "",
    val deptName: String? = "",
    val positionId: String? = "",
    val positionName: String? = "",
    val deptPositions: List<DeptPosition>? = mutableListOf(),

    val blockName: String = "",
    val gender: Int = 0,
    var isSelected: Boolean = false
) : BaseIndexPinyinBean() {

    /**
     * Two contacts that both have a null `userId` are also equal, because null equals null here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Contact
        if (userId != other.userId) return false
        return true
    }

    // Dept positions are stored as parallel comma-separated columns
    fun transferToRaw(): RawContact {
        // A null deptPositions gives null columns, and an empty list gives "". For example,
        // positions (d1, A, 3, P) and (d2, B, 5, Q) give deptIds "d1,d2" and positionIds "3,5".
        // A null name is stored as "", not as the text "null".
        val deptIdSet = deptPositions?.map { it.deptId }?.joinToString(",")
        val deptNameSet = deptPositions?.map { it.deptName.orEmpty() }?.joinToString(",")
        val positionIdSet = deptPositions?.map { it.positionId }?.joinToString(",")
        val positionNameSet = deptPositions?.map { it.positionName.orEmpty() }?.joinToString(",")
        // A null `userId` is replaced by a new random UUID, so each conversion of such a contact
        // gives a row with a different key.
        return RawContact(
            userId ?: UUID.randomUUID().toString(), imAccountNo, name, userIcon, phone, title, deptId, deptName, positionId, positionName, deptIdSet, deptNameSet, positionIdSet, positionNameSet, blockName, gender
        )
    }

    companion object {
        fun fromRaw(raw: RawContact): Contact {
            val deptsDb = mutableListOf<DeptPosition>()

            // An empty column means no dept positions were stored
            val deptIds = raw.deptIds?.takeIf { it.isNotEmpty() }?.split(",")
            // Only the ids column is checked for emptiness. The other three columns must hold at
            // least as many entries as the ids column, or `get(index)` throws.
            val deptNames = raw.deptNames?.split(",")
            val positionIds = raw.positionIds?.split(",")
            val positionNames = raw.positionNames?.split(",")

            deptIds?.forEachIndexed { index, deptId ->
                val deptName = deptNames?.get(index)
                // Non-numeric text becomes null, so "3" gives 3 and "" gives null.
                val positionId = positionIds?.get(index)?.toIntOrNull()
                val positionName = positionNames?.get(index)
                deptsDb.add(DeptPosition(deptId = deptId, deptName = deptName, positionId = positionId, positionName = positionName))
            }

            // `deptPositions` is never null here, and with an empty or null ids column it is an
            // empty list.
            return Contact(
                raw.userId, raw.imAccountNo, raw.name, raw.userIcon, raw.phone, raw.title, raw.deptId, raw.deptName, raw.positionId, raw.positionName,
                deptPositions = deptsDb, blockName = raw.blockName, gender = raw.gender
            )
        }
    }

    /**
     * Matches `equals`: the hash comes from `userId` alone, and a null id gives 0.
     */
    override fun hashCode(): Int {
        return userId?.hashCode() ?: 0
    }

    /**
     * The index bar sorts and groups by this text, and a null name is indexed as an empty string.
     */
    override fun getTarget(): String {
        return name ?: ""
    }

    override fun toString(): String {
        return "Contact(userId=$userId, imAccountNo=$imAccountNo, name=$name, userIcon=$userIcon, phone=$phone, title=$title, deptId=$deptId, deptName=$deptName, positionId=$positionId, positionName=$positionName, deptPositions=$deptPositions, blockName='$blockName', gender=$gender, isSelected=$isSelected)"
    }
}
