/*
 * Shows ticket details as plain-text lists and offers choices in a pop-up. TextRowAdapter builds
 * every row in code as one padded, full-width TextView, and its subclasses only turn an item into
 * that row's text: LogListAdapter does it for log entries and SubTicketAdapter for linked tickets.
 * ItemPopupMenu stacks one TextView per IMenuItem in a white vertical layout. On a tap it closes
 * and reports the item to its Listener. Both the adapter and the menu replace their whole content
 * on each setData or setItems call, with no diffing.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.entity.IMenuItem
import com.rentefen.ticketapp.ticket.LogisticEntity
import com.rentefen.ticketapp.ticket.SubTicketEntity

/** Plain text rows; [text] makes the row of an item. */
abstract class TextRowAdapter<T> : RecyclerView.Adapter<TextRowAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * A copy of the last list given to setData; passing null leaves it empty.
     */
    protected val items = ArrayList<T>()
    private var onItemClick: ((T) -> Unit)? = null

    abstract fun text(item: T): String

    fun setData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * The click lambdas read this field when they are tapped, so a listener set after binding
     * still applies.
     */
    fun setOnItemClickListener(listener: (T) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val pad = DensityUtils.dp(8)
        return Holder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, pad)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = text(item)
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }
}

/** Ticket log: time, state, who and remark. */
class LogListAdapter : TextRowAdapter<LogisticEntity>() {
    /**
     * Null fields become empty text, but the two-space gaps stay: time t, state s and name n give
     * "t  s  n". A non-empty remark follows on a second line.
     */
    override fun text(item: LogisticEntity) =
        "${item.createdTime.orEmpty()}  ${item.ticketStateValue.orEmpty()}  ${item.executorName.orEmpty()}" +
            if (item.remark.isNullOrEmpty()) "" else "\n${item.remark}"
}

/** Linked tickets; a tap opens one. */
class SubTicketAdapter : TextRowAdapter<SubTicketEntity>() {
    override fun text(item: SubTicketEntity) =
        "${item.deptName.orEmpty()} | ${item.jobName.orEmpty()}  ${item.ticketStateValue}\n${item.placeName}  ${item.createdTime.orEmpty()}"
}

/** Drop-down list of menu items. */
class ItemPopupMenu<T : IMenuItem>(private val activity: Activity, private val listener: Listener<T>) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    interface Listener<T> {
        fun onMenuItemSelected(data: T)
    }

    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }

    /**
     * Focusable and touchable outside, so a tap outside the list closes it; the transparent window
     * background leaves only the list's white showing.
     */
    init {
        contentView = list
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setItems(items: List<T>) {
        list.removeAllViews()
        val pad = DensityUtils.dp(12)
        items.forEach { item ->
            list.addView(TextView(activity).apply {
                text = item.displayText
                setPadding(pad * 2, pad, pad * 2, pad)
                // The window is dismissed before the listener runs.
                setOnClickListener { dismiss(); listener.onMenuItemSelected(item) }
            })
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) = super.showAtLocation(parent, gravity, x, y)
}
