/*
 * Shows the service departments in a RecyclerView. setData replaces the whole list and redraws
 * every row. Each bound row captures its department, so a tap passes that department to the
 * listener set by setOnItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.workspace.DeptEntity

/**
 * The service departments by name; a tap hands the department to the listener.
 */
class ContactServiceAdapter : RecyclerView.Adapter<NameViewHolder>() {
    private val items = ArrayList<DeptEntity>()
    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    private var onItemClick: (DeptEntity) -> Unit = {}

    fun setOnItemClickListener(listener: (DeptEntity) -> Unit) {
        onItemClick = listener
    }

    fun setData(list: List<DeptEntity>?) {
        items.clear()
        // A null list leaves the adapter empty. The elements are added to items, so adding to or
        // removing from the caller's list later changes nothing until setData is called again.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder =
        NameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_service, parent, false))

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.deptName
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
