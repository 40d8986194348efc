/*
 * Lets DiffUtil match MaintainRecord rows by handlerDate and redraw them when equals reports a
 * change.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.workspace.MaintainRecord

object MaintainRecordDiffCallback: DiffUtil.ItemCallback<MaintainRecord>(){
    override fun areContentsTheSame(oldItem: MaintainRecord, newItem: MaintainRecord): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MaintainRecord, newItem: MaintainRecord): Boolean {
        // Records sharing a handlerDate count as one item.
        return oldItem.handlerDate == newItem.handlerDate
    }
}
