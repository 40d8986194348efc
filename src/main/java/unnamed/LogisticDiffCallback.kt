/*
 * Lets DiffUtil match LogisticEntity rows by id and redraw a row only when the old and new
 * entities are not equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.ticket.LogisticEntity

object LogisticDiffCallback : DiffUtil.ItemCallback<LogisticEntity>() {
    override fun areItemsTheSame(oldItem: LogisticEntity, newItem: LogisticEntity): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LogisticEntity, newItem: LogisticEntity): Boolean = oldItem == newItem
}
