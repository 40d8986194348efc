/*
 * Decides how the RecyclerView diff matches MaintainItemEntity rows: the same row when deviceId
 * matches, and unchanged content per areContentsTheSame.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.ticket.MaintainItemEntity

object MaintainItemDiffCallback : DiffUtil.ItemCallback<MaintainItemEntity>() {
    override fun areItemsTheSame(
            oldItem: MaintainItemEntity, newItem: MaintainItemEntity,
    ): Boolean {
        return oldItem.deviceId == newItem.deviceId
    }

    /**
     * Besides equals, picture and remark are compared explicitly, so a change in either one marks
     * the row as changed.
     */
    override fun areContentsTheSame(
            oldItem: MaintainItemEntity, newItem: MaintainItemEntity,
    ) =
        oldItem == newItem && oldItem.picture == newItem.picture && oldItem.remark == newItem.remark

    val instance get() = this
}
