/*
 * Shows BusinessItem statistics rows, diffed by BusinessItemDiffCallback. Callers hand a list to
 * setList, which submits it to the ListAdapter; each row inflates page_business_item_statistics
 * from the parent's context, and its holder fills six DashboardRateItemView children: two rates
 * through bindRate and four counts turned into strings for bindContent.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.workspace.BusinessItem
import com.rentefen.ticketapp.workspace.DashboardRateItemView
import com.rentefen.ticketapp.workspace.DeviceListItem

class RateListAdapter
    : ListAdapter<BusinessItem, RateListAdapter.RateViewHolder>(BusinessItemDiffCallback) {

    init {
        val clickListener: (DeviceListItem) -> Unit = {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.page_business_item_statistics, parent, false)
        return RateViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Looks up the six child views once per holder so each bind only sets values; a missing id in
    // the layout fails here, when the holder is created, since every field is non-null.
    inner class RateViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val respRateView: DashboardRateItemView = rootView.findViewById(R.id.item_resp_rate)
        private val finishRateView: DashboardRateItemView = rootView.findViewById(R.id.item_finish_rate)
        private val totalCountView: DashboardRateItemView = rootView.findViewById(R.id.item_total_count)
        private val acceptedCountView: DashboardRateItemView = rootView.findViewById(R.id.item_accepted_count)
        private val failsCountView: DashboardRateItemView = rootView.findViewById(R.id.item_fails_count)
        private val processCountView: DashboardRateItemView = rootView.findViewById(R.id.item_process_count)

        fun bind(item: BusinessItem?) {
            // A null item leaves the views untouched, so they keep whatever values the recycled
            // row showed last.
            item?.let {
                respRateView.bindRate(it.respRate)
                finishRateView.bindRate(it.commitRate)
                totalCountView.bindContent(it.total.toString())
                acceptedCountView.bindContent(it.acceptTotal.toString())
                failsCountView.bindContent(it.fails.toString())
                processCountView.bindContent(it.process.toString())
            }
        }
    }
    // A null list clears the adapter; ListAdapter diffs against the previous list on a background
    // thread before updating rows.
    fun setList(list: List<BusinessItem>?) = submitList(list)
}
