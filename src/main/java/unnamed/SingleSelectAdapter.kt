/*
 * Shows selectable entities in a RecyclerView list. Tapping a row marks its entity selected and
 * clears the previously tapped entity. It then redraws both rows and passes the new position and
 * entity to the listener. The adapter remembers the last tapped entity and its position itself
 * rather than searching the list. DiffCallback matches rows by id.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity

class SingleSelectAdapter constructor(
    onItemClickListener: (Int, SelectableEntity<out Parcelable>) -> Unit
) :
    ListAdapter<SelectableEntity<out Parcelable>, SingleSelectAdapter.ItemViewHolder>(DiffCallback) {


    /**
     * Last entity the user tapped; it stays null until the first tap, so selection flags already
     * set in submitted data are not tracked here.
     */
    private var selectedItem: SelectableEntity<out Parcelable>? = null

    /**
     * Position of selectedItem when it was tapped. A value of -1 means nothing has been tapped
     * yet, and the click handler then skips the old row.
     */
    private var selectedIndex: Int = -1

    var onItemClickListener: (Int, SelectableEntity<out Parcelable>) -> Unit =
        onItemClickListener
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            // list item layout
            LayoutInflater.from(parent.context).inflate(R.layout.item_selectable, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position, item)
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.tv_text)

        fun bind(position: Int, data: SelectableEntity<out Parcelable>) {
            textView.text = data.text
            itemView.isSelected = data.selected

            itemView.setOnClickListener {
                // Clears the old selection, marks this entity, and stores its current position. It
                // returns the previous index; for example, tapping row 3 after row 1 returns 1 and
                // leaves selectedIndex at 3.
                val swapSelection = {
                    Logger.d("selectedIndex = $selectedIndex \n selectedItem = $selectedItem")
                    selectedItem?.selected = false
                    val index = selectedIndex

                    selectedItem = data.also { it.selected = true }
                    selectedIndex = bindingAdapterPosition
                    index
                }

                swapSelection().let { index ->
                    if (index >= 0) {
                        if (index < itemCount)
                            // Also clears the entity now at the old position, which can differ
                            // from the stored entity if the list was replaced; the bounds check
                            // skips this when the list has become shorter than that index.
                            getCurrentList()[index].selected = false
                        notifyItemChanged(index)
                    }
                }

                // This redraws the new row, at its position when it was tapped.
                notifyItemChanged(selectedIndex)

                onItemClickListener(selectedIndex, data)
            }
        }
    }


    object DiffCallback : DiffUtil.ItemCallback<SelectableEntity<out Parcelable>>() {
        override fun areContentsTheSame(
            oldItem: SelectableEntity<out Parcelable>,
            newItem: SelectableEntity<out Parcelable>
        ): Boolean {
            // Contents match only when both the entities and their data payloads are equal.
            return oldItem == newItem && oldItem.data == newItem.data
        }

        override fun areItemsTheSame(
            oldItem: SelectableEntity<out Parcelable>,
            newItem: SelectableEntity<out Parcelable>
        ): Boolean {
            // Rows with the same id count as one item, so a change in their content updates the
            // row in place.
            return oldItem.id == newItem.id
        }
    }
}
