/*
 * Shows DeptEntity rows in the item_menu layout and passes a tapped row's entity to onSelected.
 * ListAdapter diffs each new list with DeptEntityDiffCallback: rows match when their deptId is
 * equal, and they are redrawn when the entities are unequal.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.workspace.DeptEntity

/**
 * Service classes to report to; a tap hands the class to onSelected.
 */
class ServiceListAdapter(private val onSelected: (DeptEntity) -> Unit) :
    ListAdapter<DeptEntity, ServiceListAdapter.ServiceViewHolder>(DeptEntityDiffCallback) {

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = getItem(position)
        // An empty serviceClassShowName falls back to deptName. For example, "" with deptName
        // "Ops" shows "Ops".
        holder.titleView.text = item.serviceClassShowName.ifEmpty { item.deptName }
        // The click listener captures the item from this bind, so a recycled row reports the
        // entity it was last bound to.
        holder.itemView.setOnClickListener { onSelected(item) }
    }
}

object DeptEntityDiffCallback : DiffUtil.ItemCallback<DeptEntity>() {
    override fun areItemsTheSame(oldItem: DeptEntity, newItem: DeptEntity): Boolean = oldItem.deptId == newItem.deptId

    /**
     * Any difference in DeptEntity's equals counts as changed content, even when deptId matches.
     */
    override fun areContentsTheSame(oldItem: DeptEntity, newItem: DeptEntity): Boolean = oldItem == newItem
}
