/*
 * Shows tickets in a RecyclerView through ListAdapter diffing, with a single empty-state row when
 * there are none. submitList swaps a null or empty list for a one-item placeholder, and
 * getItemViewType returns -1 for that item because its ticket id is blank. onCreateViewHolder
 * turns -1 into the empty layout, and view type 0 into a TicketViewHolder. Taps on a row and on
 * its cancel button go out through the two nullable callbacks, which callers set after
 * construction.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.ticket.TicketEntity
import java.util.ArrayList

class TicketListAdapter : ListAdapter<TicketEntity, RecyclerView.ViewHolder>(TicketDiffCallback.TICKET_DIFF) {
    var onCancelClick: ((TicketEntity) -> Unit)? = null
    var onTicketClick: ((TicketEntity) -> Unit)? = null
    val placeholderTickets: ArrayList<TicketEntity> = ArrayList()
    /**
     * Ticket states for which the cancel button is shown; every other state hides it.
     */
    private val statusFilter: List<Int> = listOf(5, 2, 1, 6)


    init {
        // An entry without a ticket id is shown as the empty row
        placeholderTickets.add(TicketEntity(ticketId = ""))
    }

    private fun handleTicketClick(item: TicketEntity, view: View) {
        onTicketClick?.invoke(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item: TicketEntity = getItem(position)
        val ticketId = item.ticketId
        return if (ticketId.isNullOrEmpty()) -1 else 0
    }

    override fun submitList(list: MutableList<TicketEntity>?) {
        // Copying gives ListAdapter a new list instance, so a caller that changes the same list
        // and submits it again still has it diffed.
        super.submitList(if (list.isNullOrEmpty()) placeholderTickets else ArrayList(list))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has no data to bind and gets no click handler.
        if (holder is EmptyViewHolder) return
        val item = getItem(position)
        (holder as TicketViewHolder).bind(item)
        holder.itemView.setOnClickListener {
            handleTicketClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_empty, parent, false)
            return EmptyViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_report_list, parent, false)
            return TicketViewHolder(view)
        }
    }

    open inner class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val bottomDivider: View = view.findViewById(R.id.bottom_divider)
        private val cancelButton: TextView = view.findViewById(R.id.cancel_button)
        private val dateText: TextView = view.findViewById(R.id.tv_date)
        private val locationText: TextView = view.findViewById(R.id.tv_location)
        private val ownerText: TextView = view.findViewById(R.id.tv_owner)
        private val serviceTypeText: TextView = view.findViewById(R.id.tv_service_type)
        private val statusText: TextView = view.findViewById(R.id.tag_status)

        open fun bind(item: TicketEntity) {
            statusText.text = item.ticketStateValue
            serviceTypeText.text = item.jobName.toString()
            locationText.text = item.placeName
            dateText.text = item.createdTime
            ownerText.text = item.toName
            cancelButton.visibility = if (statusFilter.contains(item.ticketState)) View.VISIBLE else View.GONE
            // The listener is cleared when the button is hidden, because a recycled holder would
            // otherwise keep the handler for the previous ticket.
            cancelButton.setOnClickListener(if (cancelButton.visibility == View.VISIBLE) View.OnClickListener { view ->
                this@TicketListAdapter.onCancelClick?.invoke(item)
            } else null)
            // The divider follows the cancel button, so both are shown or both are hidden.
            bottomDivider.visibility = cancelButton.visibility
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    val tickets: List<TicketEntity> get() = currentList

    /**
     * Copies the list into a mutable one so that it goes through the placeholder handling in
     * submitList.
     */
    fun updateTickets(list: List<TicketEntity>) = submitList(list.toMutableList())
}
