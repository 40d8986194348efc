package unnamed

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.ticket.JobEntity
import com.rentefen.ticketapp.ticket.ModuleEntity

/**
 * Rows of the job picker: a module (opens its jobs) or a job, named by its name.
 */
fun List<Parcelable>.toSelectable(): List<SelectableEntity<Parcelable>> = map {
    when (it) {
        is ModuleEntity -> SelectableEntity(it.moduleId, it.moduleName ?: "", it.moduleId, it.deptId, it)
        is JobEntity -> SelectableEntity(it.id, it.jobName ?: "", it.serviceClass, it.groupName, it)
        else -> SelectableEntity(it, it.toString(), null, null, it)
    }
}

/** Same item when the data is equal; same contents when the selection flag is too. */
class SelectableDiffCallback<T : Parcelable> : DiffUtil.ItemCallback<SelectableEntity<T>>() {
    override fun areItemsTheSame(oldItem: SelectableEntity<T>, newItem: SelectableEntity<T>) = oldItem.data == newItem.data

    override fun areContentsTheSame(oldItem: SelectableEntity<T>, newItem: SelectableEntity<T>) =
        oldItem == newItem && oldItem.text == newItem.text && oldItem.selected == newItem.selected
}
