/*
 * UnreadEntity subclass holding a label, remark and idRes; id and maxCount default to -1.
 */
package unnamed

import com.rentefen.ticketapp.basic.entity.UnreadEntity

open class UnreadNotice(
    val id: Int = -1,
    val label: String,
    val remark: String,
    val idRes: Int,
    val maxCount: Int = -1
) : UnreadEntity()
