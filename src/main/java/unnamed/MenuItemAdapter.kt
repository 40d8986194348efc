/*
 * Shows DefaultMenuItem rows in a RecyclerView, diffed by MenuItemDiffCallback. Each row inflates
 * item_menu with the adapter's stored context, binds displayText and isSelected to the title view,
 * and forwards taps to the current click listener, which setOnItemSelected can replace at any
 * time.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.entity.DefaultMenuItem

class MenuItemAdapter(private val context: Context, private var onItemClickListener: ((DefaultMenuItem) -> Unit)) :
        ListAdapter<DefaultMenuItem, MenuItemAdapter.MenuItemViewHolder>(MenuItemDiffCallback) {

    class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_menu, parent, false)
        return MenuItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.displayText
        holder.titleView.isSelected = item.isSelected
        DebugLog.log("bind -> position = $position -> $item")
        // The click lambda captures item and position from this bind but reads onItemClickListener
        // only when tapped, so a listener set later through setOnItemSelected also applies to rows
        // already on screen.
        holder.itemView.setOnClickListener {
            DebugLog.log("click -> position = $position -> $item")
            onItemClickListener.invoke(item)
        }
    }

    /**
     * Ids equal adapter positions, so an item's id changes whenever it moves to another position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /** For callers that set the click handler afterwards; rows inflate with the app context. */
    constructor() : this(com.rentefen.ticketapp.App.instance, {})

    fun setOnItemSelected(listener: (DefaultMenuItem) -> Unit) {
        onItemClickListener = listener
    }
}
