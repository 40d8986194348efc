/*
 * Shows the user's projects as single text rows. The row whose blockId matches the stored block id
 * gets a suffix and a blue colour. A tap passes that row's project to the listener.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.user.ProjectEntity

/**
 * The user's projects; the current one is marked, a tap hands the project on.
 */
class ProjectAdapter : RecyclerView.Adapter<ProjectAdapter.Holder>() {
    private val items = ArrayList<ProjectEntity>()
    private var listener: ((ProjectEntity) -> Unit)? = null

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setListener(listener: (ProjectEntity) -> Unit) {
        this.listener = listener
    }

    fun setData(projects: List<ProjectEntity>) {
        items.clear()
        items.addAll(projects)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_project, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val project = items[position]
        // The stored block id is read on every bind, so after a project switch a rebind moves the
        // mark to the new row.
        val current = project.blockId == UserPreferences.getBlockId()
        // The current project gets a fixed suffix after its name.
        holder.name.text = if (current) "${project.name}（当前）" else project.name
        // Blue text for the current project, near-black for the others.
        holder.name.setTextColor(if (current) Color.rgb(0x1E, 0x88, 0xE5) else Color.rgb(0x21, 0x21, 0x21))
        // The listener is read when the tap happens, so a listener set after binding still gets
        // the tap; with none set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.invoke(project) }
    }
}
