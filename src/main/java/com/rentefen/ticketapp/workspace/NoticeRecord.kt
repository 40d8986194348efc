/*
 * Serializable notice record whose equality and hash rest on id alone.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NoticeRecord(
    val blockId: String,
    val title: String,
    val content: String,
    val createdBy: String,
    val createdId: String,
    val createdTime: String,
    val fileUrl: String?,
    val id: String,
    val placeType: Int,
    val places: String,
    val publishTime: String,
    val remark: String,
    val state: Int,
    val status: Int,
    val tenantId: String
) : Serializable {
    /**
     * Only id is compared, so records with the same id but different titles or states count as
     * equal in sets, maps and list diffs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is NoticeRecord){
            if (this.id != other.id) {
                return false
            }
        }else{
            return false
        }
        return true
    }

    /**
     * Hashes id only, matching equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
    /**
     * State 1 gives the published label, 2 the unpublished label, and any other value an empty
     * string.
     */
    fun stateDesc(): String {
        return when(state) {
            1 -> "已发布"
            2 -> "未发布"
            else -> ""
        }
    }
}
