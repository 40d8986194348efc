/*
 * Shows selectable entries as one text row each and passes row taps, with position and entry, to a
 * caller-supplied callback. It also indexes the list into sections by first letter through
 * SectionIndexer. Lists arrive through submitList, and DiffUtil compares them using DiffCallback.
 * When a list is committed, onCurrentListChanged rebuilds the section titles and start offsets,
 * which getSections and getPositionForSection then read.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity
import java.util.ArrayList
import java.util.Locale

class SelectableListAdapter(
    var onItemClickListener: (Int, SelectableEntity<Parcelable>) -> Unit,
) :
    ListAdapter<SelectableEntity<Parcelable>, SelectableListAdapter.ItemViewHolder>(
        DiffCallback
    ), SectionIndexer {

    /**
     * Distinct first letters in list order; entry i pairs with sectionOffsets[i], and 26 is only
     * an initial capacity, not a limit.
     */
    val sectionTitles = ArrayList<String>(26)
    /**
     * Adapter position of the first item in each section, always rebuilt to the same length as
     * sectionTitles.
     */
    var sectionOffsets = ArrayList<Int>()

    /**
     * Inflates without attaching to parent, since RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_list, parent, false)
            .let {
                return ItemViewHolder(it)
            }
    }

    /**
     * Both setItems and setData go through submitList, which diffs off the main thread and applies
     * the result asynchronously.
     */
    fun setItems(items: List<SelectableEntity<Parcelable>>) = submitList(items)

    fun setData(items: List<SelectableEntity<Parcelable>>) = submitList(items)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position, item)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.tv_text)

        /**
         * The click listener captures index and data as of this bind, so a tap reports the
         * position the row had when it was last bound.
         */
        fun bind(index: Int, data: SelectableEntity<Parcelable>) {
            textView.text = data.text
            itemView.setOnClickListener {
                onItemClickListener(index, data)
            }
        }
    }

    /**
     * Items count as the same when their data is equal. Their contents count as unchanged when
     * their ids and texts are equal.
     */
    private object DiffCallback : DiffUtil.ItemCallback<SelectableEntity<Parcelable>>() {
        override fun areItemsTheSame(
            oldItem: SelectableEntity<Parcelable>,
            newItem: SelectableEntity<Parcelable>,
        ): Boolean {
            return oldItem.data == newItem.data
        }

        /**
         * Only id and text are compared, so a change to any other field of an entry does not cause
         * a rebind.
         */
        override fun areContentsTheSame(
            oldItem: SelectableEntity<Parcelable>,
            newItem: SelectableEntity<Parcelable>,
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.text == newItem.text
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SelectableEntity<Parcelable>>,
        currentList: MutableList<SelectableEntity<Parcelable>>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Both lists are cleared together so titles and offsets stay paired and are rebuilt from
        // scratch for each committed list.
        sectionOffsets.clear()
        sectionTitles.clear()
        // One section per distinct title-cased first letter, pointing at its first item
        currentList.forEachIndexed { index, selectableEntity ->
            val sectionTitle =
                selectableEntity.text.first().titlecase(Locale.getDefault())
            // Every item's text must be non-empty, because first() throws on an empty string. For
            // texts Apple, avocado, Banana, the titles become A and B with offsets 0 and 2,
            // because avocado title-cases to A, which is already present.
            if (sectionTitle !in sectionTitles) {
                sectionTitles.add(sectionTitle)
                sectionOffsets.add(index)
            }
        }
    }

    override fun getSections(): Array<out Any> {
        // toTypedArray copies, so a later rebuild does not change an array already handed out.
        return sectionTitles.toTypedArray()
    }


    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // sectionIndex must lie below the current section count; otherwise the list access throws.
        return sectionOffsets[sectionIndex] ?: 0
    }
}
