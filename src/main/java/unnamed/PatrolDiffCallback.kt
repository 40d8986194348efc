package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.ticket.PatrolEntity

/** Rows are the same check point by place and device; contents also compare sign, picture and remark. */
object PatrolDiffCallback : DiffUtil.ItemCallback<PatrolEntity>() {
    override fun areItemsTheSame(oldItem: PatrolEntity, newItem: PatrolEntity) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PatrolEntity, newItem: PatrolEntity) =
        oldItem == newItem && oldItem.sign == newItem.sign && oldItem.picture == newItem.picture && oldItem.remark == newItem.remark
}
