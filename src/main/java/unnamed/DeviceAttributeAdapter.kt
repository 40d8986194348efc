/*
 * Shows device attributes as label and value rows in a RecyclerView. ListAdapter diffs each
 * submitted list with DeviceAttributeDiffCallback on a background thread. onCreateViewHolder
 * inflates one row layout per item, and onBindViewHolder hands the item at that position to the
 * holder, which copies its key and value into two text views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.workspace.DeviceAttributeEntity

class DeviceAttributeAdapter : ListAdapter<DeviceAttributeEntity, DeviceAttributeAdapter.DeviceAttributeViewHolder>(
    DeviceAttributeDiffCallback
) {

    override fun onBindViewHolder(
        holder: DeviceAttributeViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceAttributeViewHolder {
        return DeviceAttributeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_device_attrs_values,
                parent,
                false
            )
        )
    }

    inner class DeviceAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelView: TextView = itemView.findViewById(R.id.tv_attr_label)
        private val valueView: TextView = itemView.findViewById(R.id.tv_attr_value)

        fun bind(pair: DeviceAttributeEntity) {
            pair.let {
                labelView.text = pair.key
                valueView.text = pair.value
            }
        }
    }
    /**
     * Passing null clears the rows; otherwise the new list replaces the old one once the diff
     * finishes.
     */
    fun updateItems(list: List<DeviceAttributeEntity>?) = submitList(list)
}
