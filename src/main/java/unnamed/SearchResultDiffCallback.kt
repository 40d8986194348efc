package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.im.SearchResultEntity

/**
 * areContentsTheSame compares whole items with equals, while areItemsTheSame compares only showName and ignores other fields.
 */
object SearchResultDiffCallback : DiffUtil.ItemCallback<SearchResultEntity>() {
    override fun areContentsTheSame(oldItem: SearchResultEntity, newItem: SearchResultEntity): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SearchResultEntity, newItem: SearchResultEntity): Boolean {
        return oldItem.showName == newItem.showName
    }
}
