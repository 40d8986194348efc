/*
 * Binds a list of device items to RecyclerView rows, filling each row with the device's name,
 * type, customer title and a telemetry line looked up by the device's id in a separate map. Rows
 * come from one layout through a lazily created inflater, and a tap on a row passes its item to an
 * optional callback. Assigning items or values calls no notify method, so the caller must trigger
 * the redraw.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.workspace.DeviceListItem
import com.rentefen.ticketapp.workspace.Id

class DeviceListAdapter(listData: List<DeviceListItem>) :
    RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    var items: List<DeviceListItem> = listData
    private var inflater: LayoutInflater? = null
    var onItemClick: ((DeviceListItem) -> Unit)? = {}
    /** The latest telemetry of each device, one line each. */
    var values: Map<Id, String> = emptyMap()

    inner class DeviceViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameText: TextView = rootView.findViewById(R.id.tv_name)
        val typeText: TextView = rootView.findViewById(R.id.tv_type)
        val customerText: TextView = rootView.findViewById(R.id.tv_customer)
        val valueText: TextView = rootView.findViewById(R.id.tv_value)
        private val thumbnail: ImageView = rootView.findViewById(R.id.iv_device)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.name
        holder.typeText.text = item.type
        holder.customerText.text = item.customerTitle
        // A device with no entry in values gives null, which clears the text, so a recycled row
        // never keeps another device's value.
        holder.valueText.text = values[item.id]
        // The listener is set again on every bind so that a recycled row captures its current
        // item; a null onItemClick makes taps do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return DeviceViewHolder(inflater?.inflate(R.layout.item_device_list, parent, false)!!)
    }

    /**
     * The property setter for items already has the JVM name setItems, so this function is renamed
     * for Java callers to avoid a signature clash.
     */
    @JvmName("replaceItems")
    fun setItems(list: List<DeviceListItem>?) {
        // A null list becomes empty, so getItemCount returns 0.
        items = list ?: emptyList()
    }
}
