/*
 * Diffs tickets for list adapters: the same ticketId means the same item, and equals decides
 * whether its contents changed; TICKET_DIFF returns this object.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.ticket.TicketEntity

object TicketDiffCallback : DiffUtil.ItemCallback<TicketEntity>() {

    override fun areContentsTheSame(
        oldItem: TicketEntity,
        newItem: TicketEntity
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: TicketEntity,
        newItem: TicketEntity
    ): Boolean {
        return oldItem.ticketId == newItem.ticketId
    }

    val TICKET_DIFF get() = this
}
