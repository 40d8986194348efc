/*
 * Keeps its own copy of the message list, inflates item_notification for each row and fills it
 * from the NotificationEntity at bind time. The click listener is looked up only when a row is
 * tapped, so it can be set before or after setData.
 */
package com.rentefen.ticketapp.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Message rows: title, text and time; a tap hands the message to the ticket click listener. */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.Holder>() {
    private val items = ArrayList<NotificationEntity>()
    private var onTicketClick: ((NotificationEntity) -> Unit)? = null

    fun setOnTicketClickListener(listener: (NotificationEntity) -> Unit) {
        onTicketClick = listener
    }

    /**
     * Replaces the whole list and redraws every row; an empty list clears the screen.
     */
    fun setData(list: List<NotificationEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.pushTitle
        holder.text.text = item.pushText
        // createdTime is read as epoch milliseconds and formatted in the device's default time
        // zone; the locale only fixes the symbols.
        holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.createdTime))
        holder.itemView.setOnClickListener { onTicketClick?.invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val text: TextView = view.findViewById(R.id.tv_text)
        val time: TextView = view.findViewById(R.id.tv_time)
    }
}
