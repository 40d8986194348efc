/*
 * Lists departments through ListAdapter, which diffs each submitted list against the previous one
 * with DeptItemDiffCallback, so only changed rows rebind. A tap on a row reports the item and its
 * current adapter position.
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
import com.rentefen.ticketapp.ticket.DeptItem

/**
 * Department rows; a tap passes the department and its position.
 */
class DeptAdapter : ListAdapter<DeptItem, DeptAdapter.DeptViewHolder>(DeptItemDiffCallback) {
    /**
     * Null until a listener is set; taps before then do nothing.
     */
    private var onItemClick: ((DeptItem, Int) -> Unit)? = null

    class DeptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_text)
    }

    fun setOnItemClickListener(listener: (DeptItem, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeptViewHolder =
        DeptViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))

    override fun onBindViewHolder(holder: DeptViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.deptName
        // bindingAdapterPosition is read at tap time, so it reflects moves made after binding; it
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}

object DeptItemDiffCallback : DiffUtil.ItemCallback<DeptItem>() {
    /**
     * Rows count as the same department when deptId matches; their contents are then compared with
     * DeptItem's equals.
     */
    override fun areItemsTheSame(oldItem: DeptItem, newItem: DeptItem): Boolean = oldItem.deptId == newItem.deptId

    override fun areContentsTheSame(oldItem: DeptItem, newItem: DeptItem): Boolean = oldItem == newItem
}

