/*
 * Lists a fixed set of UnreadNotice entries in rows inflated from item_unread_notice, each bound
 * to its icon resource, label and remark. The list comes once through the constructor, and nothing
 * here replaces it. Taps go to the listener set through setOnItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R

/**
 * Entries of a menu or shortcut grid: icon, label and remark; a tap hands the entry on.
 */
class UnreadNoticeAdapter(private val items: List<UnreadNotice>) : RecyclerView.Adapter<UnreadNoticeAdapter.Holder>() {
    private var onItemClick: ((UnreadNotice) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, so binding only sets their values.
         */
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val label: TextView = view.findViewById(R.id.tv_label)
        val remark: TextView = view.findViewById(R.id.tv_remark)
    }

    fun setOnItemClickListener(listener: (UnreadNotice) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_unread_notice, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.idRes)
        holder.label.text = item.label
        holder.remark.text = item.remark
        // The lambda reads onItemClick when tapped, so a listener set after binding still applies;
        // with none set, the tap is ignored.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
