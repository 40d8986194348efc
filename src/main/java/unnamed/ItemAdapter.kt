/*
 * Binds menu items to rows inflated from item_menu, showing each item's text and selected state. A
 * tap passes the item and its current adapter position to the callback. applyDefaults sets the
 * list options the menu lists use.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.entity.IMenuItem

/**
 * Rows of menu items showing their text and selection; a tap passes the item and its position.
 */
class ItemAdapter<T : IMenuItem>(
    private val activity: Activity,
    private val items: ArrayList<T>,
    private val onClick: (T, Int) -> Unit,
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.displayText
        holder.titleView.isSelected = item.isSelected
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }
}

/** The list settings every menu list uses. */
fun RecyclerView.applyDefaults() {
    setHasFixedSize(false)
    // A null animator turns off change animations, so rows swap without flicker when selection
    // changes.
    itemAnimator = null
}
