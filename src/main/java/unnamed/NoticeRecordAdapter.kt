/*
 * Lists notice records with a ListAdapter, whose DiffUtil callback compares the old and new lists
 * so only changed rows are redrawn. Each row shows the title, publish time and state text, and a
 * tap passes the bound record to onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.workspace.NoticeRecord

/** Notice history rows: title, publish time and state; a tap hands the record to onClick. */
class NoticeRecordAdapter(private val onClick: (NoticeRecord) -> Unit) :
    ListAdapter<NoticeRecord, NoticeRecordAdapter.Holder>(object : DiffUtil.ItemCallback<NoticeRecord>() {
        /**
         * Records with the same id are treated as the same row, so the row is updated in place
         * rather than removed and added.
         */
        override fun areItemsTheSame(oldItem: NoticeRecord, newItem: NoticeRecord) = oldItem.id == newItem.id
        /**
         * Compares only the fields the row shows, so other changes do not redraw it.
         */
        override fun areContentsTheSame(oldItem: NoticeRecord, newItem: NoticeRecord) =
            oldItem.title == newItem.title && oldItem.publishTime == newItem.publishTime && oldItem.state == newItem.state
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.time.text = item.publishTime
        // The displayed state comes from stateDesc, not the raw state.
        holder.state.text = item.stateDesc()
        // The record bound here is the one passed on a tap.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val time: TextView = view.findViewById(R.id.tv_time)
        val state: TextView = view.findViewById(R.id.tv_state)
    }
}
