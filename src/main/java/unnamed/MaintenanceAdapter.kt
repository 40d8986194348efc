/*
 * Shows maintenance records in rows bound through DeviceMaintainRecordItemBinding. updateItems
 * replaces the whole list and redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.workspace.MaintainRecord

/** Maintenance records of a device: type and date, then handler and supervisor. */
class MaintenanceAdapter : RecyclerView.Adapter<MaintenanceAdapter.Holder>() {
    private val items = ArrayList<MaintainRecord>()

    fun updateItems(list: List<MaintainRecord>?) {
        items.clear()
        // Null clears the list.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DeviceMaintainRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Null fields are left out along with their separator; for example, a type without a date
        // shows only the type.
        holder.binding.tvTitle.text = listOfNotNull(item.maintenanceType, item.handlerDate).joinToString("  ")
        holder.binding.tvContent.text = listOfNotNull(item.handler, item.supervisorName).joinToString(" / ")
    }

    class Holder(val binding: DeviceMaintainRecordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
