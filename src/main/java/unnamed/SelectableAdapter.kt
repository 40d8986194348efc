/*
 * Shows SelectableEntity rows, each with a text and a checkbox. Toggling the checkbox writes the
 * selected flag straight into the item object held in currentList, and getSelectedItems filters on
 * that flag. Rows are diffed with SelectableDiffCallback.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity

class SelectableAdapter<T : Parcelable> : ListAdapter<SelectableEntity<T>, SelectableAdapter.ViewHolder>(SelectableDiffCallback<T>()) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = getItem(position).text
        // A tap anywhere on the row is forwarded to the checkbox, so it toggles and fires the
        // listener below.
        holder.itemView.setOnClickListener {
            holder.checkBox.performClick()
        }
        // The old listener is removed before isChecked is set, so setting the state for this row
        // cannot write into the item of a holder's previous binding.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = getItem(position).selected
        // The position is read when the box is toggled, so the change reaches the right item even
        // if the list has shifted since binding.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            getItem(holder.bindingAdapterPosition).selected = isChecked
        }
    }

    fun getSelectedItems(): List<SelectableEntity<T>> {
        return currentList.filter { it.selected }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_selectable, parent, false))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.tv_text)
        val checkBox = itemView.findViewById<CheckBox>(R.id.cb_qrcode)
    }

    /**
     * Ids follow position rather than item identity.
     */
    override fun getItemId(position: Int) = position.toLong()
}
