/*
 * Binds each SearchResultEntity to an item_search_result row, showing showName in the holder's
 * nameView and resultContent in tv_remark. ListAdapter diffs each submitted list with
 * SearchResultDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.im.SearchResultEntity

/**
 * IM search results: the conversation's name and what was found in it.
 */
class SearchResultAdapter : ListAdapter<SearchResultEntity, NameViewHolder>(SearchResultDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder =
        NameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.showName
        // The tv_remark view is looked up on every bind, because the view holder does not keep a
        // reference to it.
        holder.itemView.findViewById<TextView>(R.id.tv_remark).text = item.resultContent
    }
}
